/*
 * Shows a sentence with a row of image options and grades each tap on its own. The chosen option's
 * collectFlag decides correctness, and its content is submitted with the result. setupViews wires
 * the adapter and the audio button, and displayExercise fills them for each exercise and plays a
 * prompt.
 */
package com.cyvonex.aistudy.exercises.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvonex.aistudy.exercises.bean.ExerciseData
import com.cyvonex.aistudy.exercises.bean.Option
import com.cyvonex.aistudy.exercises.ui.adapter.ImageOptionsAdapter
import com.cyvonex.aistudy.learn.databinding.FragmentSentenceToImgBinding

class SentenceToImgFragment : BaseExerciseFragment<FragmentSentenceToImgBinding>() {
    
    /**
     * Created in setupViews; displayExercise uses it, so it must run after setupViews.
     */
    private lateinit var imageOptionsAdapter: ImageOptionsAdapter

    override fun setupViews() {
        imageOptionsAdapter = ImageOptionsAdapter().apply {
            setOnOptionClickListener { option, _ ->
                handleOptionSelected(option)
            }
        }

        binding.imageOptions.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageOptionsAdapter
        }
        // Speaks whatever sentence targetWord shows at the time of the tap.
        binding.audioLayout.setOnClickListener {
            binding.voiceImg.play(binding.targetWord.text.toString())
        }
    }
    private fun startPlay() {}

    /**
     * Nothing here blocks further taps, so every tap is graded and submitted again.
     */
    private fun handleOptionSelected(option: Option) {
        val isCorrect = option.collectFlag
        showAnswerFeedback(isCorrect, binding.correctAnim.root)
        notifyAnswerSubmitted(isCorrect, option.content)
    }

    override fun displayExercise(data: ExerciseData) {
            binding.targetWord.text = data.stem
            imageOptionsAdapter.submitList(data.options?.toList())
        dinoUtils?.playTts(getString(cn.com.cyvonex.media.R.string.picture_to_match_sentence))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSentenceToImgBinding.inflate(inflater, container, false)

}
