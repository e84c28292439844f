/*
 * Shows a splash screen for a fixed delay, then gates entry on privacy consent and routes to the
 * login or home screen. The timer callback calls checkPrivacyAndProceed on the UI thread. Stored
 * consent leads straight to navigateToHomeOrLogin; otherwise a dialog either finishes the activity
 * or stores consent, initializes the app and then navigates.
 */
package com.cyvonex.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.business.review.AppReviewStatusUtils
import com.cyvonex.aistudy.R
import com.cyvonex.aistudy.app.AiStudyApp
import com.cyvonex.protocol.PrivacyDialog
import privacy.PrivacyPolicyHelper
import app.router.RouterManager
import app.ui.WindowUtils
import java.util.Timer
import java.util.TimerTask

@SuppressLint("CustomSplashScreen")
class SplashActivity : ComponentActivity() {

    private var timer: Timer? = null

    companion object {
        const val TIMER_DURATION = 1200L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // When this activity is not the root of its task, another activity already started the
        // task, so it closes itself instead of repeating the splash flow.
        if (!isTaskRoot) {
            finish()
            return
        }

        WindowUtils.setupWindow(window)
        startSplashTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending splash task from firing after the activity is destroyed.
        timer?.cancel()
    }

    private fun startSplashTimer() {
        if (timer == null) {
            timer = Timer()
        } else {
            timer?.cancel()
        }
        // The task fires once after TIMER_DURATION, 1200 ms, on the timer's background thread, so
        // the privacy check is posted back to the UI thread, where dialogs and navigation must
        // run.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                val activity = this@SplashActivity
                activity.runOnUiThread {
                    checkPrivacyAndProceed(activity)
                }
            }
        }, TIMER_DURATION)
    }

    private fun checkPrivacyAndProceed(activity: SplashActivity) {
        if (PrivacyPolicyHelper.isAgreed(activity.applicationContext)) {
            proceedToNext(activity)
            return
        }
        val dialog = PrivacyDialog(activity, object : PrivacyDialog.OnPrivacyDialogListener {
            override fun onDisagreeClick() {
                activity.finish()
            }

            override fun onAgreeClick() {
                PrivacyPolicyHelper.setAgreed(activity, true)
                // Initialize the app once privacy consent is given, then continue
                Handler().post {
                    initAndProceed(activity)
                }
            }

            override fun onUrlClick(jumpUrl: String) {
                RouterManager.getInstance().buildFromString("/app/agreeBrowser")
                    .withString("url", jumpUrl).navigation(activity)
            }
        })
        dialog.show()
    }

    private fun initAndProceed(activity: SplashActivity) {
        // App initialization runs only on this consent path; when consent was already stored,
        // proceedToNext is called without it.
        AiStudyApp.getFMApp().init()
        proceedToNext(activity)
    }

    private fun proceedToNext(activity: SplashActivity) {
        activity.navigateToHomeOrLogin()
    }

    /**
     * Check login status
     */
    fun isLoggedIn(): Boolean {
        val token = AccountManager.getInstance().getToken()
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(token)
    }

    fun navigateToHomeOrLogin() {
        // 检查Activity是否已经finish，避免在finishing时启动Activity
        if (isFinishing) {
            return
        }

        // Fetch review status before navigating
        AppReviewStatusUtils.fetchReviewStatus(null)

        val isLoggedIn = isLoggedIn()
        // Both routes finish the splash only in onArrival, so it stays on the back stack until
        // navigation succeeds; the home route also passes 0, 0 to withTransition.
        if (!isLoggedIn) {
            RouterManager.getInstance()
                .buildFromString("/user/oneKeyLogin")
                .navigation(this@SplashActivity, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
        } else {
            RouterManager.getInstance()
                .buildFromString("/app/home")
                .withTransition(0, 0)
                .navigation(this@SplashActivity, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }
                })
        }
    }
}
