/*
 * A RelativeLayout that inflates the chat audio layout into itself and switches between its send
 * icon and its loading icon. Both views are looked up once in init, so either method may be called
 * as soon as the view is constructed. showChatLoading sets alpha back to full, which undoes the
 * dimming that showDisable applies.
 */
package com.melderio.cyvonex.engine.business.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.melderio.cyvonex.engine.business.R

class AudioIconGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                         defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mSendIcon: View
    private lateinit var mLoadingIcon: View
    var activity: Context = context

    companion object {
        const val TAG = "AudioIconView"
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_audio_view, this, true)
        initView()
    }

    private fun initView() {
        // Lets the inflated children draw outside this view's bounds.
        clipChildren = false
        mSendIcon = findViewById(R.id.home_chat_record_send_icon)
        mLoadingIcon = findViewById(R.id.home_chat_record_loading_icon)
    }

    fun showChatLoading(isLoading: Boolean) {
        mSendIcon.alpha = 1f
        // Exactly one of the two icons is visible after this call.
        mLoadingIcon.visibility = if (isLoading) View.VISIBLE else View.GONE
        mSendIcon.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    fun showDisable() {
        mLoadingIcon.visibility = View.GONE
        mSendIcon.visibility = View.VISIBLE
        // The 0.4 alpha marks the disabled state and stays until showChatLoading resets it to 1.
        mSendIcon.alpha = 0.4f
    }
}
