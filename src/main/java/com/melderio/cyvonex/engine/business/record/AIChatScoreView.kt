package com.melderio.cyvonex.engine.business.record

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melderio.cyvonex.engine.business.databinding.AiChatScoreViewBinding
import com.melderio.cyvonex.engine.business.record.bean.AiChatScoreBean
import com.melderio.cyvonex.engine.business.tencent.bean.TXResultBean
import com.melderio.cyvonex.engine.business.tencent.speech.TXEvaluationUtils
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache

/**
 * Pronunciation scoring: records the user reading the bean's text, has it scored by the speech
 * evaluation engine (TXEvaluationUtils) and hands the score to the bean's listener. While
 * recording, a tap on the button ends the reading; after a failed reading, showRetryView lets the
 * user tap to read again. Otherwise a tap starts nothing.
 */
class AIChatScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "AIChatScoreView"
        const val VOLUME_LOTTIE = "learn_fun_loading_lottie.json"
        /** A reading given up without a result (cancelled or replaced by a new one). */
        const val ERROR_CANCELLED = 0
        const val ERROR_EVALUATION = 1
    }

    val binding = AiChatScoreViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val evaluation = TXEvaluationUtils.getInstance()
    private var bean: AiChatScoreBean? = null
    private var recording = false
    private var retryOffered = false

    init {
        binding.sendIcon.showType(AudioIconView.ShowType.RECORD)
        binding.sendParent.setOnClickListener {
            if (recording) {
                evaluation.stopEvaluation()
            } else if (retryOffered) {
                bean?.let { startRecordWithPermission(it) }
            }
        }
    }

    fun startRecordWithPermission(bean: AiChatScoreBean?) {
        if (bean == null) return
        val activity = findActivity() ?: return
        this.bean = bean
        recording = true
        retryOffered = false
        binding.sendIcon.showType(AudioIconView.ShowType.SEND)
        LottieAnimationCache.playLoop(binding.volumeLottie, VOLUME_LOTTIE)
        bean.listener?.onStartRecord()
        var vadStop = false
        evaluation.startWithPermission(activity, bean.text, object : TXEvaluationUtils.ResultListener {
            override fun showLoading() {
                binding.sendIcon.showType(AudioIconView.ShowType.LOADING)
            }

            override fun onVolume(volume: Float) {}

            override fun onVadStop() {
                vadStop = true
            }

            override fun onError(msg: String) {
                finishRecording()
                val code = if (msg == TXEvaluationUtils.CANCELLED) ERROR_CANCELLED else ERROR_EVALUATION
                bean.listener?.onError(code, msg)
            }

            override fun onSuccess(result: TXResultBean) {
                finishRecording()
                result.vadStop = result.vadStop || vadStop
                bean.listener?.onGetScore(result)
            }
        })
    }

    /** Ends the reading without a result and returns the button to its idle state. */
    fun stopAndDismiss() {
        evaluation.clearCallbacks()
        evaluation.cancelEvaluation()
        finishRecording()
        retryOffered = false
    }

    /** Offers the same reading again: a tap on the button starts it. */
    fun showRetryView() {
        finishRecording()
        retryOffered = true
    }

    private fun finishRecording() {
        recording = false
        binding.volumeLottie.cancelAnimation()
        binding.sendIcon.showType(AudioIconView.ShowType.RECORD)
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
