/*
 * Guards streaming on mobile data. While registered, a connectivity broadcast receiver calls
 * showWifiDialogIfNeeded. For a non-local URL on a connected non-wifi network, that method saves
 * the playback position, releases the player and shows a confirmation dialog. Confirming sets the
 * static wifiAllowed flag, which is shared by every instance, so later checks pass. If autoResume
 * is set, confirming also restarts playback at the saved position. An optional WifiDialogListener
 * is told when the dialog is shown and when it is closed, with whether playback was allowed.
 */
package cn.com.cyvonex.media.utils;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import app.dialog.CommonDialog;
import cn.com.cyvonex.media.R;
import cn.com.cyvonex.media.callback.WifiDialogListener;
import cn.com.cyvonex.media.player.WifiChangePlayer;

import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.cyvonex.study.utils.Vklogger;
import com.cyvonex.vipenglish.gsyvideoplayer.utils.NetworkUtils;

import report.ReportUtils;

public class NetChangeUtils {

    public Context context;
    public String url;
    /**
     * Created lazily by register; its registered flag records whether it is currently registered
     * with context.
     */
    public ConnectivityBroadcastReceiver receiver;
    public WifiDialogListener dialogListener;
    public boolean autoResume = true;
    /**
     * The last positive position seen before a release; playback resumes from here on confirm.
     */
    public long playPosition;
    public WifiChangePlayer player;
    public Dialog dialog;

    /**
     * 当前行为是否允许在非 wifi 以流量下播放
     */
    public static boolean wifiAllowed;

    public NetChangeUtils(Context context, String url, WifiChangePlayer player) {
        this.context = context;
        this.url = url;
        // A null URL becomes empty so the startsWith checks in showWifiDialogIfNeeded can run on
        // it.
        if (this.url == null) {
            this.url = "";
        }
        this.player = player;
    }

    public void register() {
        if (receiver == null) {
            receiver = new ConnectivityBroadcastReceiver();
        }
        // Repeated register calls return here, so the receiver is never registered twice.
        if (receiver.isRegistered()) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, intentFilter);
        receiver.setRegistered(true);
    }

    public void unregister() {
        if (receiver != null && receiver.isRegistered()) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                ReportUtils.reportEvent("study_center_net_change_unregister", e.getMessage(), null);
                Vklogger.e("netChangeUtils取消注册异常:" + e.getMessage());
            }
            receiver.setRegistered(false);
        }
    }

    public boolean showWifiDialogIfNeeded() {
        // Local file and packaged resource URLs never prompt; false means playback was not
        // blocked.
        if (url.startsWith("file") || url.startsWith("android.resource")) {
            return false;
        }
        if (NetworkUtils.isWifiConnected(context)) {
            return false;
        }
        // A disconnected network or an earlier confirmation falls to the else branch and returns
        // false. True means a dialog now blocks playback.
        if (NetworkUtils.isConnected(context) && !wifiAllowed) {
            if (player.ignoreWifiDialog()) {
                return false;
            }
            // A dialog that is already showing counts as blocking, and no second dialog is built.
            if (dialog != null && dialog.isShowing()) {
                return true;
            }
            // Read before releaseVideos. Only positive values replace the saved position, e.g.
            // 12000 is stored, while 0 keeps the earlier value.
            long curPosition = player.getGSYVideoManager().getCurrentPosition();
            if (curPosition > 0) {
                playPosition = curPosition;
            }
            player.releaseVideos();
            CommonDialog commonDialog = new CommonDialog();
            CommonDialogData dialogData = new CommonDialogData();
            dialogData.content = context.getString(R.string.player_tips_not_wifi);
            dialogData.type = CommonDialogData.DialogType.SHOW_IMG;
            dialogData.left = context.getString(R.string.player_tips_not_wifi_cancel);
            dialogData.right = context.getString(R.string.player_tips_not_wifi_confirm);
            dialogData.isFullWindow = true;
            if (dialogListener != null) {
                // With a listener attached, the dialog is made non-cancellable, so it closes
                // through the two buttons, which notify the listener.
                dialogData.canCancel = false;
            }
            dialog = commonDialog.buildDialog(context, dialogData, true);
            // If no dialog is built, false is returned even though the player has already been
            // released.
            if (dialog == null) {
                return false;
            }
            if (dialogListener != null) {
                dialogListener.showDialog(dialog);
            }
            dialogData.leftClick = this::onCancelClicked;
            dialogData.rightClick = this::onConfirmClicked;
        } else {
            return false;
        }
        return true;
    }

    @SensorsDataInstrumented
    public final void onCancelClicked(View v) {
        // Cancel leaves the player released and reports false to the listener.
        dialog.dismiss();
        if (dialogListener != null) {
            dialogListener.dismissDialog(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onConfirmClicked(View v) {
        dialog.dismiss();
        // Static, so every NetChangeUtils instance skips the prompt after one confirmation.
        wifiAllowed = true;
        if (autoResume) {
            // Seeks to the position captured before the release, then restarts.
            player.setSeekOnStart(playPosition);
            player.startPlayLogic();
        }
        if (dialogListener != null) {
            dialogListener.dismissDialog(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDialogListener(WifiDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * A non-static inner class, so each receiver calls showWifiDialogIfNeeded on the
     * NetChangeUtils that created it.
     */
    public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

        public boolean registered = false;

        private ConnectivityBroadcastReceiver() {
        }

        public boolean isRegistered() {
            return registered;
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // Only connectivity changes re-run the check; other actions are ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                showWifiDialogIfNeeded();
                Vklogger.e("检测网络变化了receive");
            }
        }
    }
}
