/*
 * An exercise page where the user picks the word that matches a shown picture. setupViews builds a
 * horizontal option list whose clicks go straight to handleOptionSelected. displayExercise speaks
 * a fixed prompt and loads the question image with Glide, center-cropped with 16 dp rounded
 * corners, or a rounded error drawable if loading fails; it then gives the options to the adapter.
 * The option's collectFlag decides correctness, which goes first to the base class feedback and
 * then to the answer listener. Unlike the audio page, it keeps no auto-play state.
 */
package com.cyvonex.aistudy.exercises.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ImageLoader
import app.util2.AppContext
import app.util2.DisplayUtil
import cn.com.cyvonex.media.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.melderio.cyvonex.engine.commonui.R as CommonUiR
import com.cyvonex.aistudy.exercises.bean.ExerciseData
import com.cyvonex.aistudy.exercises.bean.Option
import com.cyvonex.aistudy.exercises.ui.adapter.ImgToWordOptionAdapter
import com.cyvonex.aistudy.learn.databinding.FragmentImgToWordBinding

class ImgToWordFragment : BaseExerciseFragment<FragmentImgToWordBinding>() {
    /**
     * Nullable, so a submit made before setupViews is skipped rather than throwing.
     */
    private var optionsAdapter: ImgToWordOptionAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentImgToWordBinding {
        return FragmentImgToWordBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // 初始化 RecyclerView
        optionsAdapter = ImgToWordOptionAdapter().apply {
            // The click goes to feedback at once; the position argument is not used.
            setOnOptionClickListener { option, _ ->
                handleOptionSelected(option)
            }
        }

        binding.apply {
            options.layoutManager = LinearLayoutManager(options.context, LinearLayoutManager.HORIZONTAL, false)
            options.layoutManager = options.layoutManager
            options.adapter = optionsAdapter
            options.adapter = options.adapter
        }
    }

    override fun displayExercise(data: ExerciseData) {

        // The prompt is spoken only when dinoUtils is set, and it is not waited on before the
        // image and options load.
        dinoUtils?.playTts(getString(R.string.word_to_match_picture))

        // Glide.with(this) ties the request to this fragment's lifecycle. Both the loaded image
        // and the error drawable get a 16 dp radius, each converted by its own helper.
        Glide.with(this).load(data.imageUrl).transform(
            CenterCrop(), RoundedCorners(
                DisplayUtil.dpToPx(
                    AppContext.getAppContext(), 16f
                )
            )
        ).error(
            ImageLoader.createRoundedDrawable(
                CommonUiR.drawable.common_learn_default_img_error, DensityUtils.dpToPx(16)
            )
        ).into(binding.question)

        // Null options become an empty mutable list, so the adapter is still called.
        optionsAdapter?.submitOptions(data.options?.toMutableList() ?: mutableListOf())
    }

    private fun handleOptionSelected(option: Option) {
        val isCorrect = option.collectFlag

        // Feedback runs before the listener is told, so on the last exercise the completion report
        // comes before the answer report.
        showAnswerFeedback(isCorrect, binding.correctAnim.root)

        notifyAnswerSubmitted(isCorrect, option.content)
    }
}
