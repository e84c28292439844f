/*
 * Shows the short celebration dialogs at the end of a study round or lesson. The combo, chat and
 * common variants go through showFinishDialog, which closes the dialog by itself after three
 * seconds and reports the close through a callback. The lesson variant instead shows a full-screen
 * view that is closed only by a tap.
 */
package learn.feedback

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View

import com.melderio.cyvonex.engine.business.services.bean.LearnDetailBean
import com.melderio.cyvonex.engine.business.utils.SoundPlayer
import com.melderio.cyvonex.engine.commonui.R
import com.cyvonex.aistudy.learn.ui.view.ChatFinishFlowerView
import com.cyvonex.aistudy.learn.ui.view.ComboFlowerView
import com.cyvonex.aistudy.learn.ui.view.CommonFinishFlowerView
import com.cyvonex.aistudy.learn.view.LearnFinishedView

import app.dialog.CommonDialog
import app.util2.AppContext

object FinishDialogHelper {

    /**
     * Unlike the other variants, no sound is loaded here; the index is handed to setImageRes
     * before initView is called.
     */
    fun showComboFinish(
        activity: Activity,
        index: Int,
        dismiss: () -> Unit
    ) {
        val comboFlowerView = ComboFlowerView(activity)
        comboFlowerView.setImageRes(index)
        comboFlowerView.initView()
        showFinishDialog(
            activity,
            comboFlowerView,
            dismissCallback = dismiss
        )
    }

    fun showChatFinish(activity: Activity, dismiss: (() -> Unit)?) {
        SoundPlayer.getInstance().loadSound(cn.com.cyvonex.media.R.raw.learn_round_finish)

        val dialogView = ChatFinishFlowerView(activity)
        showFinishDialog(activity, dialogView, R.style.CommonDialogTheme_NoDim, dismiss)
    }

    private fun showFinishDialog(
        activity: Activity,
        view: View,
        styleId: Int = R.style.CommonDialogTheme,
        dismissCallback: (() -> Unit)? = null
    ) {
        val dialog: Dialog? = CommonDialog.createDialog(activity, view, styleId, true)
        // When no dialog could be created, the callback runs at once, so the caller's flow is not
        // left waiting for a dismissal that will never come.
        if (dialog == null) {
            dismissCallback?.invoke()
            return
        }
        // The automatic dismissal after 3000 ms is skipped if the activity is finishing or
        // destroyed by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                CommonDialog.dismissDialog(activity, dialog)
            }
        }, 3000)
        // The callback follows any dismissal, automatic or not, but only while the activity is
        // still alive.
        dialog.setOnDismissListener { dialogInterface ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                dismissCallback?.invoke()
            }
        }
    }

    fun showLessonFinish(activity: Activity, learnDetail: LearnDetailBean?, click: () -> Unit) {
        SoundPlayer.getInstance().loadSound(cn.com.cyvonex.media.R.raw.learn_lesson_finish)

        val dialogView = LearnFinishedView(AppContext.getAppContext())
        dialogView.setData(learnDetail)

        val commonDialog = CommonDialog.showFullScreenDialog(activity, dialogView)
        // The tap handler is attached only after 3000 ms, so taps during the first three seconds
        // neither close the dialog nor call click; if the activity is gone by then, no handler is
        // attached at all.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                dialogView.setOnClickListener {
                    CommonDialog.dismissDialog(activity, commonDialog)
                    click()
                }
            }
        }, 3000)
    }

    fun showCommonFinish(activity: Activity, dismiss: () -> Unit) {
        SoundPlayer.getInstance().loadSound(cn.com.cyvonex.media.R.raw.learn_round_finish)

        val dialogView = CommonFinishFlowerView(activity)
        showFinishDialog(activity, dialogView, dismissCallback = dismiss)
    }
}
