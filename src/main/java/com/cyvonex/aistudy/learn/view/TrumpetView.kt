/*
 * Shows a speaker icon that speaks text through NormalTtsHelper and animates while playback runs.
 * play forwards the text and switches the icon from each state callback, treating every state
 * other than idle or error as playing.
 */
package com.cyvonex.aistudy.learn.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.media.NormalTtsHelper
import app.media.PlaybackStates
import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.databinding.CommonTrumpetViewBinding

class TrumpetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so voiceImage exists for every setPlay
     * call.
     */
    private val binding: CommonTrumpetViewBinding =
        CommonTrumpetViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun play(text: String?) {
        // Null text is ignored, and the icon keeps its current state.
        if (text == null) return
        NormalTtsHelper.getInstance().startPlayTeacher(text) { state, _ ->
            setPlay(!PlaybackStates.isIdleOrError(state))
        }
    }

    fun setPlay(start: Boolean) {
        val voiceImg = binding.voiceImage
        if (start) {
            voiceImg.setImageResource(R.drawable.learn_voice_anim)
            val drawable = voiceImg.drawable
            // Only an AnimationDrawable is started; any other drawable type stays still.
            if (drawable is AnimationDrawable) {
                drawable.start()
            }
        } else {
            // Stopping swaps in a still image instead of stopping the running frames.
            voiceImg.setImageResource(R.drawable.learn_record_3)
        }
    }
}
