/*
 * Runs a fill-in-the-blanks sentence exercise built from the exercise's options. displayExercise
 * makes one slot per option, setWords draws the slots as one line, and createOptionButtons adds a
 * button for each collect-flagged option. Tapping a button fills the first open blank and speaks
 * the word. Once the audio stops with no blank left, checkIfCompleted grades the slots. Every
 * change to the slots in optionData is followed by setWords.
 */
package com.cyvonex.aistudy.exercises.ui.fragment

import android.graphics.Color
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.media.NormalTtsHelper
import app.ui.ImageLoader
import app.util2.AppContext
import app.util2.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.utils.dp
import com.cyvonex.aistudy.exercises.bean.ExerciseData
import com.cyvonex.aistudy.exercises.bean.Option
import com.cyvonex.aistudy.learn.databinding.FragmentSentenceDragBinding
import app.ui.ToastUtils
import com.melderio.cyvonex.engine.business.utils.DensityUtils

class SentenceDragFragment : BaseExerciseFragment<FragmentSentenceDragBinding>() {
    /**
     * One slot per option, in the exercise's order; slots whose option has no collectFlag are
     * never filled and only show their text.
     */
    private var optionData = mutableListOf<OptionSlot>()
    /**
     * Spoken by the voice button and sent along with each submitted answer.
     */
    private var originalSentence = "" // 存储原始句子文本
    private var originalData: ExerciseData? = null
    /**
     * Cleared after a check so placed words can no longer be tapped out; resetExercise sets it
     * again.
     */
    var underLineClick = true
    /**
     * Read by each placed word's span when it draws, so setWords must run after a change for the
     * new colour to show.
     */
    var underWordColor = DEFAULT_COLOR

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSentenceDragBinding.inflate(inflater, container, false)

    /**
     * 数据模型：表示一个选项槽位
     * - filled 是否已填充
     * - content 填充的内容
     * - option 关联的选项数据
     * - button 关联的UI按钮
     */
    inner class OptionSlot {
        var filled = false
        var content: String? = null
        var option: Option? = null
        var button: TextView? = null
    }

    override fun setupViews() {
        binding.voiceImg.setOnClickListener {
            binding.voiceImg.play(
                originalSentence
            )
        }
    }

    override fun displayExercise(data: ExerciseData) {
        Logger.debug(TAG, data.toString())
        dinoUtils?.playTts(getString(cn.com.cyvonex.media.R.string.reorder_scattered_words))
        Glide.with(AppContext.getContext())
            .load(data.imageUrl)
            .error(
                ImageLoader.createRoundedDrawable(
                    com.melderio.cyvonex.engine.commonui.R.drawable.common_learn_default_img_error,
                    12.dp
                )
            ).transform(
                CenterCrop(),
                RoundedCorners(12.dp) // 设置圆角半径为12dp
            )
            .into(binding.question)
        originalSentence = data.stem ?: ""
        originalData = data

        // Slots from an earlier exercise are dropped first; a null options list leaves no slots
        // and an empty line.
        optionData.clear()
        data.options?.forEach { optionData.add(OptionSlot().apply { option = it.copy() }) }

        setWords()
        createOptionButtons()
    }

    /**
     * Rebuilds the whole line with no separators: options "I" (no collectFlag), "like" and "cats"
     * (both open) show as "I______". A filled slot shows its word as a tappable span and dims its
     * button to 0.6. An open slot shows LINE, restores its button to full opacity and forgets that
     * button and word.
     */
    private fun setWords() {
        val spannableStringBuilder = android.text.SpannableStringBuilder()
        for (opt in optionData) {
            if (opt.option?.collectFlag == true) {
                if (opt.filled) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (underLineClick) {
                                opt.filled = false
                                setWords()
                            }
                        }

                        override fun updateDrawState(ds: android.text.TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor(underWordColor)
                            ds.isUnderlineText = false
                            ds.bgColor = Color.parseColor("#FFFFFF")
                        }
                    }
                    val start = spannableStringBuilder.length
                    spannableStringBuilder.append(opt.content.orEmpty())
                    spannableStringBuilder.setSpan(
                        clickableSpan,
                        start,
                        start + (opt.content?.length ?: 0),
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This dimmed alpha is what the button's click handler checks to refuse a word
                    // already placed.
                    opt.button?.alpha = 0.6f
                } else {
                    spannableStringBuilder.append(LINE)
                    opt.button?.alpha = 1f
                    opt.button = null
                    opt.content = null
                }
            } else {
                spannableStringBuilder.append(opt.option?.content.orEmpty())
            }
            binding.targetWord.text = spannableStringBuilder;
            binding.targetWord.movementMethod =
                android.text.method.LinkMovementMethod.getInstance()

        }
    }

    private fun createOptionButtons() {
        val options = originalData?.options?.filter { it.collectFlag }
        binding.optionContainer.removeAllViews()

        options?.forEach { option ->
            val button = TextView(requireContext()).apply {
                text = option.content
                background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.cyvonex.aistudy.learn.R.drawable.ex_option_btn_bg
                    )
                setTextColor(Color.parseColor("#2F3338")) // 设置文字颜色
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                isAllCaps = false
                setPadding(
                    DensityUtils.dp(context, 16f), DensityUtils.dp(context, 10f),
                    DensityUtils.dp(context, 16f), DensityUtils.dp(context, 10f)
                ) // 添加内边距
                maxLines = 1
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = DensityUtils.dp(requireContext(), 26f)
                }
            }

            binding.optionContainer.addView(button)

            button.setOnClickListener {
                if (ToastUtils.isRapidClick())
                    return@setOnClickListener
                // A button below full opacity already has its word in the line, so it cannot be
                // placed twice.
                if (button.alpha < 1f)
                    return@setOnClickListener
                // Fills the leftmost open blank; when none is open nothing changes, but the line
                // is still redrawn and the word still spoken.
                optionData.firstOrNull { it.option?.collectFlag == true && !it.filled }?.let {
                    it.button = button
                    it.filled = true
                    it.content = option.content
                }
                setWords()
                val allFilled =
                    !binding.targetWord.text.toString().contains(LINE)
                NormalTtsHelper.getInstance()
                    .startPlayTeacher(option.content, TTSStopListener {
                        // The check waits for the word's audio to stop. checkIfCompleted then
                        // tests the line again, because a blank may have been reopened during
                        // playback.
                        if (allFilled) {
                            checkIfCompleted()
                        }
                    })
            }
        }
    }

    private fun checkIfCompleted() {
        val allFilled =
            !binding.targetWord.text.toString().contains(LINE);
        if (allFilled) {
            // Slots without collectFlag always pass, and each blank must hold its own option's
            // word. Blanks for "like" and "cats" filled as "cats", "like" are graded wrong even
            // though the same words are used.
            val correct = optionData.all {
                it.option?.collectFlag != true || it.content == it.option?.content
            }
            if (correct) {
                underWordColor = SUCCESS_COLOR
                showAnswerFeedback(true, binding.correctAnim.root)
                notifyAnswerSubmitted(true, originalSentence)
            } else {
                underWordColor = ERROR_COLOR
                showAnswerFeedback(false, binding.correctAnim.root)
                notifyAnswerSubmitted(false, originalSentence)
                // 添加1秒延时后执行resetExercise
                handler.postDelayed({
                    resetExercise()
                }, 1000)
            }
            // Redraws so the placed words take the result colour, then locks them against tapping.
            setWords()
            underLineClick = false
        }
    }

    private fun resetExercise() {
        optionData.forEach { opt ->
            opt.filled = false
            opt.button = null
            opt.content = null
        }
        underLineClick = true
        underWordColor = DEFAULT_COLOR
        // 只恢复透明度，保留按钮结构
        for (i in 0 until binding.optionContainer.childCount) {
            val child = binding.optionContainer.getChildAt(i)
            child.alpha = 1f
        }
        setWords()
    }

    companion object {
        private const val LINE = "___"
        private const val TAG = "SentenceDragFragment"
        private const val DEFAULT_COLOR = "#3B66FF"
        private const val SUCCESS_COLOR = "#2CD901"
        private const val ERROR_COLOR = "#FF2A23"
    }
}
