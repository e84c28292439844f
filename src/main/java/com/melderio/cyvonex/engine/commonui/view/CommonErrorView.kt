/*
 * A FrameLayout that inflates a fixed error layout into itself and offers chainable setters for
 * its tip image, tip text and two buttons. The four child views are looked up once in init, and
 * every setter dereferences them with !!, so the layout must contain all four ids. Each setter
 * returns this, which allows chains such as showError().setTipsText(...).setPositiveText(...).
 */
package com.melderio.cyvonex.engine.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melderio.cyvonex.engine.commonui.R

/**
 * Desc: 通用错误提示界面
 */
class CommonErrorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var tipsImage: ImageView? = null
    private var tipsText: TextView? = null
    private var positiveBtn: Button? = null
    private var negativeBtn: Button? = null

    init {
        initView()
    }

    private fun initView() {
        // Because this view is passed as root, the inflated children are attached to it, the
        // returned view is this FrameLayout itself, and the findViewById calls below search those
        // children.
        val layout = LayoutInflater.from(context).inflate(R.layout.common_error_layout, this)
        tipsImage = layout.findViewById(R.id.common_error_tips_image)
        tipsText = layout.findViewById(R.id.common_error_tips_text)
        positiveBtn = layout.findViewById(R.id.common_error_btn_positive)
        negativeBtn = layout.findViewById(R.id.common_error_btn_negative)
    }

    /**
     * Passing null clears any listener set earlier.
     */
    fun setNegativeListener(listener: View.OnClickListener?): CommonErrorView {
        negativeBtn!!.setOnClickListener(listener)
        return this
    }

    /**
     * Setting text also makes the button visible, so a later setNegativeVisible(false) is needed
     * to hide it again.
     */
    fun setNegativeText(@StringRes id: Int): CommonErrorView {
        negativeBtn!!.setText(id)
        negativeBtn!!.visibility = VISIBLE
        return this
    }

    fun setNegativeVisible(visible: Boolean): CommonErrorView {
        negativeBtn!!.visibility = if (visible) VISIBLE else GONE
        return this
    }

    fun setPositiveListener(listener: View.OnClickListener?): CommonErrorView {
        positiveBtn!!.setOnClickListener(listener)
        return this
    }

    /**
     * As on the negative side, setting text forces VISIBLE. Call setPositiveVisible(false) after
     * this to keep the button hidden.
     */
    fun setPositiveText(@StringRes id: Int): CommonErrorView {
        positiveBtn!!.setText(id)
        positiveBtn!!.visibility = VISIBLE
        return this
    }

    fun setPositiveVisible(visible: Boolean): CommonErrorView {
        positiveBtn!!.visibility = if (visible) VISIBLE else GONE
        return this
    }

    fun setTipsImage(@DrawableRes imageRes: Int): CommonErrorView {
        tipsImage!!.setImageResource(imageRes)
        return this
    }

    fun setTipsText(@StringRes id: Int): CommonErrorView {
        tipsText!!.setText(id)
        return this
    }

    /**
     * 使用默认的 空提示图标
     */
    fun showEmpty(): CommonErrorView {
        // Only the image changes here; the tip text and the buttons keep whatever state they
        // already have.
        setTipsImage(R.drawable.common_no_data_image)
        return this
    }

    /**
     * 使用默认的 错误提示图标
     */
    fun showError(): CommonErrorView {
        setTipsImage(R.drawable.common_no_network_image)
        return this
    }

    /**
     * A null string leaves the text view empty.
     */
    fun setTipsText(text: String?): CommonErrorView {
        tipsText!!.text = text
        return this
    }

    fun setNegativeText(text: String?): CommonErrorView {
        negativeBtn!!.text = text
        negativeBtn!!.visibility = VISIBLE
        return this
    }

    fun setPositiveText(text: String?): CommonErrorView {
        positiveBtn!!.text = text
        positiveBtn!!.visibility = VISIBLE
        return this
    }
}
