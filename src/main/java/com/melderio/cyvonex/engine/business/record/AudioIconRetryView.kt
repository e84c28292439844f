/*
 * Wraps an AudioIconView (homeAudio) together with a retry overlay and a guiding hand animation.
 * showLoading maps a boolean onto the LOADING or RECORD state of the inner icon. showRetry toggles
 * the overlay and can set its click listener. showGuideAnim passes its flag on to a
 * LightHandAnimator built over the light and hand views.
 */
package com.melderio.cyvonex.engine.business.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.melderio.cyvonex.engine.business.databinding.CommonBusAudioRetryIconBinding
import com.melderio.cyvonex.engine.business.utils.LightHandAnimator

class AudioIconRetryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                         defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Declared first because handUtils and audioIcon read its views during initialization.
     */
    val binding = CommonBusAudioRetryIconBinding.inflate(LayoutInflater.from(context), this, true)
    private val handUtils = LightHandAnimator(binding.audioViewLight, binding.guideHand)

    val audioIcon = binding.homeAudio
    var activity: Context = context

    companion object {
        const val TAG = "AudioIconView"
    }

    @JvmOverloads
    fun showRetry(show: Boolean, listener: View.OnClickListener? = null) {
        // INVISIBLE rather than GONE, so the overlay keeps its layout space while hidden.
        binding.retryParent.visibility = if (show) VISIBLE else INVISIBLE
        // A null listener leaves any earlier listener in place; it does not clear it.
        listener?.let {
            binding.retryParent.setOnClickListener(it)
        }
    }

    fun showLoading(showLoading: Boolean) {
        if (showLoading) {
            binding.homeAudio.showType(AudioIconView.ShowType.LOADING)
        } else {
            // RECORD also resets the mic drawable and full alpha, so it undoes an earlier
            // showDisable on the inner icon.
            binding.homeAudio.showType(AudioIconView.ShowType.RECORD)
        }
    }

    fun showGuideAnim(isShow: Boolean) {
        if (isShow) handUtils.show() else handUtils.hide()
    }
}
