/*
 * An exercise page where a spoken stem is matched to one of several pictures shown in a horizontal
 * list. On display it gives the options to the adapter and speaks a fixed prompt through
 * dinoUtils. When that prompt stops, it plays the stem audio once, unless the page is no longer
 * resumed or the user has already acted. The cancelAutoPlay flag is the state shared between the
 * click handlers and the TTS callback that blocks this automatic play. A tapped option's
 * collectFlag decides correctness, which goes to the base class feedback and then to the answer
 * listener.
 */
package com.cyvonex.aistudy.exercises.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.cyvonex.media.R
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvonex.aistudy.exercises.bean.ExerciseData
import com.cyvonex.aistudy.exercises.bean.Option
import com.cyvonex.aistudy.exercises.ui.adapter.ImageOptionsAdapter
import com.cyvonex.aistudy.learn.databinding.LearnFragmentAudioToImgBinding

class AudioToImgFragment : BaseExerciseFragment<LearnFragmentAudioToImgBinding>() {

    private lateinit var imageOptionsAdapter: ImageOptionsAdapter

    /**
     * Set by any option tap or audio play and read in the TTS stop callback; nothing in this class
     * resets it, so it blocks auto-play for the rest of the view's life.
     */
    private var cancelAutoPlay = false

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): LearnFragmentAudioToImgBinding {
        return LearnFragmentAudioToImgBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        imageOptionsAdapter = ImageOptionsAdapter().apply {
            // The tap cancels the pending auto-play before feedback starts, so the stem does not
            // sound over the answer feedback.
            setOnOptionClickListener { option, _ ->
                cancelAutoPlay = true
                handleOptionSelected(option)
            }
        }

        binding.imageOptions.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageOptionsAdapter
        }

        // Tapping the audio area replays the stem on demand and also reports the click to
        // analytics tracking.
        binding.flAudio.setOnClickListener { view ->
            playAudio()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun displayExercise(data: ExerciseData) {
        // Null options become an empty mutable list, so the adapter always gets a list.
        imageOptionsAdapter.submitOptions(data.options?.toMutableList() ?: mutableListOf())

        // When dinoUtils is null, no prompt is spoken and the stem is never played automatically.
        dinoUtils?.playTtsWithListener(getString(R.string.audio_to_match_picture), object : TTSStopListener {
            override fun onStop() {
                // The callback can arrive after the user left the page or already tapped
                // something; returning here keeps audio from starting over them.
                if (!isResumed || cancelAutoPlay) return
                playAudio()
            }
        })
    }

    private fun playAudio() {
        cancelAutoPlay = true
        // Nothing plays when there is no exercise data or no stem.
        exerciseData?.stem?.let { binding.voiceImg.play(it) }
    }

    private fun handleOptionSelected(option: Option) {
        val isCorrect = option.collectFlag
        showAnswerFeedback(isCorrect, binding.correctInclude.root)
        notifyAnswerSubmitted(isCorrect, option.content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseResources() {
        super.releaseResources()
    }
}
