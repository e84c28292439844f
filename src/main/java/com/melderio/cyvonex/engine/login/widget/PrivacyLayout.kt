/*
 * Shows a consent checkbox beside one line of text that holds three tappable agreement links.
 * Construction inflates the layout, finds both views, forwards checkbox changes to an optional
 * lambda, and sets the span text while leaving the box unchecked. spanString joins the prefix, the
 * three localized agreement titles and fixed separators into one builder. A tap on a link reports
 * its text and URL through OnPrivacyClickListener.
 */
package com.melderio.cyvonex.engine.login.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import app.util2.AppContext
import com.melderio.cyvonex.engine.language.R
import app.ui.ToastUtils
import span.UrlSpan

class PrivacyLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both views are nullable, so every use goes through a safe call and a missing view is
     * silently skipped.
     */
    private var agreementTv: TextView? = null
    private var checkBox: CheckBox? = null
    /**
     * Until a listener is set, checkbox changes are dropped.
     */
    private var onCheckedChangeListener: ((View, Boolean) -> Unit)? = null
    private var onPrivacyClickListener: OnPrivacyClickListener? = null
    /**
     * Titles come from the app-wide context rather than the view's context.
     */
    private var privacyOne: String = AppContext.getContext().resources.getString(R.string.login_app_protocol_account)
    private var privacyTwo: String = AppContext.getContext().resources.getString(R.string.login_app_protocol_private)
    private var privacyThree: String = AppContext.getContext().resources.getString(R.string.login_app_protocol_child)
    /**
     * The text is built once in init, so changing prefix later only affects fresh reads of
     * spanString.
     */
    var prefix: String = "我已阅读并同意"

    init {
        LayoutInflater.from(context).inflate(com.melderio.cyvonex.engine.login.R.layout.login_layout_privacy, this, true)
        agreementTv = findViewById<View?>(com.melderio.cyvonex.engine.login.R.id.agreement_text) as TextView?
        checkBox = findViewById<View?>(com.melderio.cyvonex.engine.login.R.id.chatBox_agreement) as CheckBox?
        checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChangeListener?.invoke(buttonView!!, isChecked)
        }
        // Runs after both views are found. It also forces the box unchecked, so a new layout
        // always starts without consent.
        setPrivacy()
    }

    /**
     * An empty title adds no link, but the callers' separators are still appended around the gap.
     */
    private fun addFirst(str: SpannableStringBuilder, streamText: String, url: String) {
        if (!TextUtils.isEmpty(streamText)) {
            val privacy = SpannableString(streamText)
            val stripedProtocolSpan = UrlSpan(url)
            stripedProtocolSpan.setOnClickListener {
                // Type is 0 for every link, so listeners must tell the links apart by text or URL.
                onPrivacyClickListener?.onPrivacyClick(0, streamText, url)
            }
            // EXCLUSIVE_EXCLUSIVE keeps text appended later outside the link.
            privacy.setSpan(stripedProtocolSpan, 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            str.append(privacy)
        }
    }

    private fun setPrivacy() {
        // LinkMovementMethod is required for span clicks to be dispatched. The transparent
        // highlight hides the press background.
        agreementTv?.movementMethod = LinkMovementMethod.getInstance()
        agreementTv?.highlightColor = Color.TRANSPARENT
        agreementTv?.text = spanString
        checkBox?.isChecked = false
    }

    /**
     * Each read builds a new builder, so the result reflects the current prefix.
     */
    val spanString : SpannableStringBuilder
        get() {
            val spannableStringBuilder = SpannableStringBuilder(prefix)
            addFirst(
                spannableStringBuilder,
                privacyOne,
                "https://agreements.example/ucenter/agreement/detail/?type=user&from=app&title=%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE"
            )
            spannableStringBuilder.append("和")
            addFirst(
                spannableStringBuilder, privacyTwo,
                "https://agreements.example/ucenter/agreement/detail/?type=privacy&from=app&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96"
            )
            spannableStringBuilder.append("、")
            addFirst(
                spannableStringBuilder,
                privacyThree,
                "https://agreements.example/ucenter/agreement/detail/?type=child&from=app&title=%E5%84%BF%E7%AB%A5%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE"
            )
            return spannableStringBuilder
        }

    fun hintToCheckPrivacy() {
        // The toast names only the first and third titles.
        ToastUtils.show(context, "请同意${privacyOne}和$privacyThree")
    }

    fun isChecked(): Boolean {
        return checkBox?.isChecked ?: false
    }

    fun setCheck(b:Boolean){
        // Changing the state this way also fires the checked-change lambda.
        checkBox?.isChecked = b
    }

    fun setOnCheckedChangeListener(listener: (buttonView: View, isChecked: Boolean) -> Unit) {
        this.onCheckedChangeListener = listener
    }

    fun setOnPrivacyClickListener(listener: OnPrivacyClickListener) {
        this.onPrivacyClickListener = listener
    }

    interface OnPrivacyClickListener {
        fun onPrivacyClick(type: Int, streamText: String,url: String?)
    }
}
