/*
 * Shows an upgrade prompt at most once per local calendar day unless the prompt is forced, then
 * sends the user to an app-store page or a download URL. The last-shown day is kept in ObjectStore
 * under upgradeDateKey as a yyyyMMdd string. showUpgradeDialog reads and rewrites that string
 * before building the dialog, and the dialog's right button calls openUpgradeLink.
 */
package app.state

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog.CommonDialog
import app.util2.ObjectStore
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.cyvonex.aistudy.home.bean.UpgradeBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UpgradeDialogHelper {

    const val upgradeDateKey = "UPGRADE_DATE"

    /**
     * Uses the default locale and default time zone, so a new day starts at local midnight.
     */
    private fun todayDateString(): String {
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return format.format(Date())
    }

    fun showUpgradeDialog(context: Context, data: UpgradeBean) {
        // alertStatus 为 2 时不判断当天是否已提示过
        if (data.alertStatus != 2) {
            val putDate = ObjectStore.getString(context, upgradeDateKey, "")
            // Equal strings mean a prompt was already shown today, so nothing is displayed.
            if (putDate == todayDateString()) {
                return
            }
        }

        // The date is stored before the dialog is shown, so the day counts as prompted even if
        // show returns null.
        ObjectStore.putString(context, upgradeDateKey, todayDateString())

        val commonDialog = CommonDialog()
        // Only alertStatus 1 makes the dialog dismissible and adds a cancel button; other values
        // leave the right button alone.
        val canCancel = data.alertStatus == 1

        val dialogData = CommonDialogData()
        dialogData.title = data.updateTitle
        dialogData.content = data.updateContent
        dialogData.right = data.updateButton
        dialogData.canCancel = canCancel
        if (canCancel) {
            dialogData.left = "取消"
        }

        // A null dialog ends the method here without attaching the click handler.
        val dialog: Dialog = commonDialog.show(context, dialogData) ?: return

        dialogData.rightClick = android.view.View.OnClickListener {
            // A non-cancelable dialog stays open after the button opens the link.
            if (canCancel) {
                CommonDialog.dismissDialog(context, dialog)
            }
            openUpgradeLink(context, data.updateUrl);
        }
    }

    /**
     * 优先打开应用市场详情页，没有可用市场时打开下载链接
     */
    private fun openUpgradeLink(context: Context, url: String?) {
        try {
            val appId = context.packageName
            var intent = Intent(Intent.ACTION_VIEW)
            // The market: scheme asks an installed store app for this package's details page;
            // resolveActivity checks that such an app exists before starting it.
            intent.data = Uri.parse("market://details?id=$appId")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                // With no store app and a null url, nothing is opened.
                if (url != null) {
                    intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            //ignore
        }
    }

}
