/*
 * An audio button with three states (LOADING, SEND and RECORD) plus a dimmed disabled look, built
 * over the chat audio layout. showType shows either the loading view or the send image. For RECORD
 * and SEND it also sets the image's drawable, and every state sets alpha back to 1, which clears
 * showDisable's dimming. The views are found once in init.
 */
package com.melderio.cyvonex.engine.business.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.melderio.cyvonex.engine.business.R

class AudioIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    var activity: Context = context
    private lateinit var mLoadingIcon: View

    /**
     * Typed as ImageView because showType swaps its drawable. The loading view only has its
     * visibility changed.
     */
    private lateinit var mSendIcon: ImageView

    companion object {
        const val TAG = "AudioIconView"
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_audio_view, this, true)
        initView()
    }


    private fun initView() {
        clipChildren = false

        mSendIcon = findViewById(R.id.home_chat_record_send_icon)
        mLoadingIcon = findViewById(R.id.home_chat_record_loading_icon)
    }


    /**
     * The drawable is left as it is, so the disabled look dims whichever icon was set last.
     */
    fun showDisable() {
        mLoadingIcon.visibility = View.GONE
        mSendIcon.visibility = View.VISIBLE
        mSendIcon.alpha = 0.4f
    }


    fun showType(type: ShowType) {
        when (type) {
            ShowType.RECORD -> {
                mSendIcon.alpha = 1f
                mLoadingIcon.visibility = GONE
                mSendIcon.visibility = VISIBLE
                mSendIcon.setImageResource(R.drawable.chat_record_mic_icon)
            }
            // LOADING leaves the send image's drawable unchanged while it is hidden.
            ShowType.LOADING -> {
                mSendIcon.alpha = 1f
                mLoadingIcon.visibility = VISIBLE
                mSendIcon.visibility = GONE
            }
            ShowType.SEND -> {
                mSendIcon.alpha = 1f
                mLoadingIcon.visibility = GONE
                mSendIcon.visibility = VISIBLE
                mSendIcon.setImageResource(R.drawable.chat_record_send_icon)
            }
        }
    }

    enum class ShowType {
        LOADING,
        SEND,
        RECORD
    }

}
