/*
 * Shows a word with a row of image options. Tapping an option reports it correct when its
 * collectFlag is set, and submits its content. setupViews wires the adapter and the word area,
 * which speaks the shown word. displayExercise puts in the word and options and plays a prompt.
 */
package com.cyvonex.aistudy.exercises.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvonex.aistudy.exercises.bean.ExerciseData
import com.cyvonex.aistudy.exercises.bean.Option
import com.cyvonex.aistudy.exercises.ui.adapter.ImageOptionsAdapter
import com.cyvonex.aistudy.learn.databinding.FragmentWordToImgBinding

class WordToImgFragment : BaseExerciseFragment<FragmentWordToImgBinding>() {

    /**
     * Nullable, so displayExercise skips filling the list when setupViews has not run yet.
     */
    private var imageOptionsAdapter: ImageOptionsAdapter? = null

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


        // Tapping anywhere in the word area speaks the current targetWord text.
        binding.wordLayout.setOnClickListener {
            binding.voiceImg.play(binding.targetWord.text.toString())

        }
    }


    /**
     * Grading uses the tapped option alone, and each further tap is graded and submitted again.
     */
    private fun handleOptionSelected(option: Option) {
        val isCorrect = option.collectFlag
        showAnswerFeedback(isCorrect, binding.correctAnim.root)
        notifyAnswerSubmitted(isCorrect, option.content)
    }

    override fun displayExercise(data: ExerciseData) {
        binding.targetWord.text = data.stem
        dinoUtils?.playTts(getString(cn.com.cyvonex.media.R.string.picture_to_match_word))
        imageOptionsAdapter?.submitList(data.options?.toMutableList())
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWordToImgBinding.inflate(inflater, container, false)

}
