/*
 * Wraps one speech-recognition session in a panel. startRecordWithPermission asks for the
 * microphone permission, then startRecord resets the panel for the bean and startAsr starts the
 * engine and the max-duration timer. Engine results and errors go through dismiss, which clears
 * the bean, hides the panel and cancels the timer, and only then is the saved listener called.
 * pauseRecord and resumeRecord release the engine and restart it while keeping the same bean.
 * cancelAndDismiss ends the session without calling the listener.
 */
package com.melderio.cyvonex.engine.business.record

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.speech.asr.DoubaoAsrHelper
import com.cyvonex.app.permissions.iinterface.OnRequestPermissionResult
import com.melderio.cyvonex.engine.business.databinding.AiChatRecordDialogBinding
import com.melderio.cyvonex.engine.business.doubaosdk.asr.ASRResultListener
import com.melderio.cyvonex.engine.business.doubaosdk.asr.IASRHelper
import com.melderio.cyvonex.engine.business.record.bean.ASRResult
import com.melderio.cyvonex.engine.business.record.bean.AiChatRecordBean
import com.melderio.cyvonex.engine.business.record.bean.ChatBean
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import permission.PermissionHelper

/**
 * Speech input: while recording, a panel shows what is being recognised (when the bean asks for
 * it), an optional suggestion bubble, a cancel button and a send button. The recording is turned
 * into text by the ASR engine and handed to the bean's listener; it ends when the speaker falls
 * silent, on send, or after maxDuration seconds.
 */
class AIChatRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "AIChatRecordView"
        const val VOLUME_LOTTIE = "learn_fun_loading_lottie.json"
        /** The microphone permission was refused. */
        const val ERROR_PERMISSION = 1
        /** The recording could not be turned into text. */
        const val ERROR_RECOGNITION = 2
    }

    /**
     * Inflated into this layout and attached at construction, so the child views exist before init
     * runs.
     */
    val binding = AiChatRecordDialogBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Timer callbacks run on the main thread, where the views are changed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var asrHelper: IASRHelper = DoubaoAsrHelper()
    /**
     * Holds the current session's settings and listener. It is null while the panel is hidden, and
     * dismiss clears it.
     */
    private var bean: AiChatRecordBean? = null
    /**
     * Reset on every startAsr, including after a resume.
     */
    private var startTime = 0L
    private var recording = false
    /**
     * Set only by pauseRecord. It is cleared on resume, on a new recording and on dismiss.
     */
    private var paused = false
    /**
     * Ends the session through stop(), the same call the send button makes.
     */
    private val maxDurationTask = Runnable { asrHelper.stop() }

    init {
        // The panel starts hidden and is shown only by startRecord.
        visibility = GONE
        binding.dialogCancel.setOnClickListener { cancelAndDismiss() }
        // A tap on send does nothing unless recording is active. For example, it is ignored while
        // the session is paused.
        binding.sendParent.setOnClickListener { if (recording) asrHelper.stop() }
    }

    fun startRecordWithPermission(bean: AiChatRecordBean) {
        // Without an Activity in the context chain, nothing happens and the listener gets no
        // error.
        val activity = findActivity() ?: return
        PermissionHelper.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO),
            object : OnRequestPermissionResult {
                override fun onPermissionRequestSuccess() {
                    startRecord(activity, bean)
                }

                override fun onPermissionRequestDenied() {
                    // Both refusal paths report the same code, whether or not the user may be
                    // asked again.
                    bean.listener?.onError(ERROR_PERMISSION, "permission denied")
                }

                override fun onPermissionRequestNeverAskAgain() {
                    bean.listener?.onError(ERROR_PERMISSION, "permission denied")
                }
            })
    }

    private fun startRecord(activity: Activity, bean: AiChatRecordBean) {
        // Releases any session still running before this bean replaces the previous one.
        asrHelper.release()
        this.bean = bean
        paused = false
        binding.dialogText.text = ""
        // The recognised text is shown only when the bean asks for it. onGetResult checks the same
        // flag.
        binding.dialogScroll.visibility = if (bean.showASRContent) VISIBLE else GONE
        bindSuggestion(bean)
        visibility = VISIBLE
        LottieAnimationCache.playLoop(binding.volumeLottie, VOLUME_LOTTIE)
        startAsr(activity)
    }

    private fun startAsr(activity: Activity) {
        recording = true
        startTime = SystemClock.uptimeMillis()
        // Removes any pending timer first, so a resume or restart never leaves two timers posted.
        handler.removeCallbacks(maxDurationTask)
        val max = bean?.maxDuration ?: 0
        if (max > 0) {
            // maxDuration is in seconds, so 30 becomes 30000 ms. Multiplying by a Long keeps large
            // values from overflowing Int. A value of 0 or less posts no timer, and listening then
            // has no time limit.
            handler.postDelayed(maxDurationTask, max * 1000L)
        }
        asrHelper.start(activity, object : ASRResultListener {
            override fun onVolume(volume: String) {}

            override fun onGetResult(text: String, logId: String, isLast: Boolean) {
                if (bean?.showASRContent == true) {
                    binding.dialogText.text = text
                }
                if (isLast) {
                    val result = ASRResult().apply {
                        this.text = text
                        // Elapsed milliseconds since the last startAsr, so after a pause and
                        // resume it counts only the last stretch.
                        this.time = (SystemClock.uptimeMillis() - startTime).toInt()
                    }
                    // Read before dismiss, because dismiss sets bean to null.
                    val listener = bean?.listener
                    // The panel is hidden and the state reset before the listener runs. A listener
                    // that starts a new recording therefore finds the view idle.
                    dismiss()
                    listener?.onGetResult(result)
                }
            }

            override fun onStartRecord() {
                bean?.listener?.onStartRecord()
            }

            // The engine's own error code is dropped; the listener always gets ERROR_RECOGNITION
            // together with the engine's message.
            override fun onError(errorCode: Int, error: String) {
                val listener = bean?.listener
                dismiss()
                listener?.onError(ERROR_RECOGNITION, error)
            }
        })
    }

    private fun bindSuggestion(bean: AiChatRecordBean) {
        val chatBean = bean.chatBean
        // Without a chat bean the suggestion area stays hidden. updateSuggestionBean also leaves
        // it alone in that case.
        if (chatBean == null) {
            binding.suggestionScroll.visibility = GONE
            return
        }
        binding.suggestionScroll.visibility = VISIBLE
        binding.suggestion.suggestionInter = bean.suggestionListener
        binding.suggestion.setData(chatBean)
    }

    /** Shows the suggestion bubble again after its data changed (translation, playback state). */
    fun updateSuggestionBean(chatBean: ChatBean) {
        // Ignored while the panel is hidden, or when the current bean had no suggestion.
        if (visibility == VISIBLE && bean?.chatBean != null) {
            binding.suggestion.setData(chatBean)
        }
    }

    /** Stops listening without a result, e.g. while a suggestion is read aloud. */
    fun pauseRecord() {
        // Only an active recording can be paused. Calling it twice, or while idle, does nothing.
        if (recording) {
            asrHelper.release()
            // The max-duration timer is cancelled too. On resume, the full maxDuration starts
            // again.
            handler.removeCallbacks(maxDurationTask)
            recording = false
            paused = true
        }
    }

    /** Listens again after pauseRecord, for the same bean. */
    fun resumeRecord() {
        // Requires a preceding pauseRecord. The bean survives the pause, because only dismiss
        // clears it.
        if (paused) {
            paused = false
            findActivity()?.let { startAsr(it) }
        }
    }

    /** Ends the recording without a result and hides the panel. */
    fun cancelAndDismiss() {
        // Releases the engine before dismiss, so no later engine result reaches the bean's
        // listener.
        asrHelper.release()
        dismiss()
    }

    private fun dismiss() {
        handler.removeCallbacks(maxDurationTask)
        recording = false
        paused = false
        bean = null
        binding.volumeLottie.cancelAnimation()
        visibility = GONE
    }

    /**
     * Leaving the window ends any session and cancels the timer.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAndDismiss()
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        // Walks down the ContextWrapper chain to the first Activity, or returns null if there is
        // none.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
