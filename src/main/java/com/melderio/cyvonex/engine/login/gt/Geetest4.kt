/*
 * Wraps a GT3GeetestUtils captcha dialog so all its work runs on the activity's main looper.
 * Public methods queue numbered messages to an inner Handler, which creates, configures, starts,
 * shows, dismisses and tears down the dialog in arrival order. Construction queues creation first,
 * then hooks the activity lifecycle so its onDestroy queues teardown. SDK listener events reach
 * the caller's CaptchaCheckCallback, with the dialog result JSON turned into a
 * challenge/validate/seccode map. After teardown the handler field is null, so later public calls
 * do nothing.
 */
package com.melderio.cyvonex.engine.login.gt

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.cyvonex.engine.suits.vklogincore.gt3.CaptchaCheckCallback
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.util2.Logger

class Geetest4(activity: Activity) {

    private var dialog: GT3GeetestUtils? = null
    private var listener: GT3Listener? = null
    private var config: GT3ConfigBean? = null
    /**
     * Weak so queued messages and the lifecycle observer do not hold the activity alive; cleared
     * to null on teardown.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Set to null by destroyGeetest; every public method reaches it through ?., so calls after
     * teardown are dropped.
     */
    private var handler: Handler? = null
    private var callback: CaptchaCheckCallback? = null

    init {
        activityRef = WeakReference(activity)
        handler = GeetestHandler(activity.mainLooper).apply {
            // Queued inside the constructor, so it sits ahead of any message a caller sends
            // afterwards and dialog and config exist before those messages are handled.
            obtainMessage(MESSAGE_WHAT_CREATE_GT).sendToTarget()

            // Posted rather than called directly so observer registration happens on the main
            // looper, after the create message has been handled.
            post {
                Geetest4.registerLifecycleObserver(this@Geetest4)
            }
        }
    }

    companion object {
        const val TAG = "Geetest4"

        const val MESSAGE_WHAT_CREATE_GT = 1
        const val MESSAGE_WHAT_SET_API1_JSON = 2
        const val MESSAGE_WHAT_START_CUSTOM_FLOW = 3
        const val MESSAGE_WHAT_SHOW_SUCCESS_DIALOG = 4
        const val MESSAGE_WHAT_SHOW_FAILED_DIALOG = 5
        const val MESSAGE_WHAT_DISMISS = 6
        const val MESSAGE_WHAT_DESTROY = 7

        const val KEY_GEETEST_CHALLENGE = "geetest_challenge"
        const val KEY_GEETEST_VALIDATE = "geetest_validate"
        const val KEY_GEETEST_SECCODE = "geetest_seccode"

        // Tears the captcha down together with the hosting activity
        private fun registerLifecycleObserver(geetest: Geetest4) {
            val act = geetest.activityRef?.get()
            // When the activity is gone or is not a LifecycleOwner, no observer is added and the
            // caller must call destroy itself.
            val isLifecycleOwner = act is LifecycleOwner
            Logger.log(TAG, "act is LifecycleOwner = $isLifecycleOwner")
            if (act is LifecycleOwner) {
                act.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        Logger.log(TAG, "activity destroy")
                        geetest.destroy()
                    }
                })
            }
        }
    }

    private inner class GeetestHandler(looper: Looper) : Handler(looper) {
        private fun initGeetest() {
            // Skipped when the activity is collected or finishing; dialog and config then stay
            // null, so later messages do nothing.
            if (activityRef?.get() != null && !activityRef!!.get()!!.isFinishing) {
                dialog = GT3GeetestUtils(activityRef?.get())
                listener = GeetestDialogListener()
                config = GT3ConfigBean().apply {
                    setPattern(1)
                    setCanceledOnTouchOutside(false)
                    setLang(null)
                    setTimeout(10000)
                    setWebviewTimeout(1000)
                    // The listener is attached before init so the SDK reports every dialog event
                    // to GeetestDialogListener.
                    setListener(listener)
                }
                dialog!!.init(config)
            }
        }

        private fun destroyGeetest() {
            Logger.log(TAG, "doDestroy")
            dialog?.destory()
            dialog = null
            config = null
            listener = null
            callback = null
            activityRef = null
            // Messages already queued on this handler still arrive, but find dialog null and do
            // nothing, so a second destroy, for example from onClosed and then onDestroy, does no
            // harm.
            handler = null
        }

        private fun runCustomFlow() {
            if (activityRef?.get() == null || dialog == null) return
            dialog?.startCustomFlow()
        }

        private fun applyApi1Json(json: JSONObject) {
            config?.setApi1Json(json)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_WHAT_CREATE_GT -> {
                    initGeetest()
                }

                MESSAGE_WHAT_SET_API1_JSON -> {
                    // setApi1Json is the only sender of this code, and it always passes a
                    // JSONObject.
                    applyApi1Json(msg.obj as JSONObject)
                }

                MESSAGE_WHAT_START_CUSTOM_FLOW -> {
                    runCustomFlow()
                }

                MESSAGE_WHAT_SHOW_SUCCESS_DIALOG -> {
                    dialog?.showSuccessDialog()
                }

                MESSAGE_WHAT_SHOW_FAILED_DIALOG -> {
                    dialog?.showFailedDialog()
                }

                MESSAGE_WHAT_DISMISS -> {
                    dialog?.dismissGeetestDialog()
                }

                MESSAGE_WHAT_DESTROY -> {
                    destroyGeetest()
                }
            }
        }
    }

    private inner class GeetestDialogListener : GT3Listener() {
        override fun onClosed(code: Int) {
            Logger.log(TAG, "onClosed $code")
            // Closing reports a cancel and then queues teardown, so the instance cannot be reused
            // after the user closes the dialog.
            callback?.onCaptchaCheckCancel()
            destroy()
        }

        override fun onSuccess(result: String?) {
            Logger.log(TAG, "onSuccess $result")
        }

        override fun onFailed(e: GT3ErrorBean?) {
            Logger.log(TAG, "onFailed $e")
            // Unlike onClosed, a failure leaves the dialog alive so showFailedDialog or a retry
            // can still run.
            callback?.onCaptchaCheckError()
        }

        override fun onButtonClick() {
            Logger.log(TAG, "onButtonClick")
            dialog?.getGeetest()
        }

        override fun onDialogReady(duration: String?) {
            Logger.log(TAG, "onDialogReady duration: $duration")
        }

        override fun onDialogResult(result: String?) {
            Logger.log(TAG, "onDialogResult result: $result")
            // A null or empty result fires no callback at all.
            if (result.isNullOrEmpty()) return
            callback?.let {
                // Parsed only when a callback is set. For a result of
                // {"geetest_challenge":"a","geetest_validate":"b","geetest_seccode":"c"}, the
                // callback receives a three-entry map. A missing key makes getString throw
                // JSONException.
                val jsonObject = JSONObject(result)
                val map: MutableMap<String, String> = mutableMapOf()
                map[KEY_GEETEST_CHALLENGE] = jsonObject.getString(KEY_GEETEST_CHALLENGE)
                map[KEY_GEETEST_VALIDATE] = jsonObject.getString(KEY_GEETEST_VALIDATE)
                map[KEY_GEETEST_SECCODE] = jsonObject.getString(KEY_GEETEST_SECCODE)
                it.onCaptchaOperateSuccess(map)
            }
        }

        override fun onStatistics(result: String?) {
            Logger.log(TAG, "onStatistics $result")
        }

        override fun onReceiveCaptchaCode(code: Int) {
            Logger.log(TAG, "onReceiveCaptchaCode $code")
        }
    }

    /**
     * Goes through the queue, so teardown runs only after every message queued before it.
     */
    fun destroy() {
        handler?.obtainMessage(MESSAGE_WHAT_DESTROY)?.sendToTarget()
    }

    fun dismiss() {
        handler?.obtainMessage(MESSAGE_WHAT_DISMISS)?.sendToTarget()
    }

    /**
     * Stored directly rather than queued; teardown clears it, so results arriving later reach no
     * one.
     */
    fun setCaptchaCallback(callback: CaptchaCheckCallback) {
        this.callback = callback
    }

    /**
     * Messages are handled in order, so calling this before startCustomFlow puts the JSON into
     * config before the flow begins.
     */
    fun setApi1Json(json: JSONObject) {
        handler?.obtainMessage(MESSAGE_WHAT_SET_API1_JSON, json)?.sendToTarget()
    }

    fun showFailedDialog() {
        handler?.obtainMessage(MESSAGE_WHAT_SHOW_FAILED_DIALOG)?.sendToTarget()
    }

    fun showSuccessDialog() {
        handler?.obtainMessage(MESSAGE_WHAT_SHOW_SUCCESS_DIALOG)?.sendToTarget()
    }

    fun startCustomFlow() {
        handler?.obtainMessage(MESSAGE_WHAT_START_CUSTOM_FLOW)?.sendToTarget()
    }
}
