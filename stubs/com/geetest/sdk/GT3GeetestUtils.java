// Stand-in for the Geetest GT3 captcha SDK (com.geetest.sdk), written for this project: only the members the app uses.
package com.geetest.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.security.MessageDigest;

/**
 * One captcha round in the custom flow: startCustomFlow shows the captcha dialog and asks the app
 * for the registration answer (onButtonClick); getGeetest then offers the check for that
 * challenge, and a tap on "验证" passes it (onDialogResult). Closing the dialog reports onClosed.
 * No captcha service is reached: the check is the tap itself.
 */
public class GT3GeetestUtils {
    private final Context context;
    private GT3ConfigBean config;
    private Dialog dialog;
    private TextView message;
    private Button verify;
    private boolean reported;

    public GT3GeetestUtils(Context context) {
        this.context = context;
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        showDialog();
        message.setText("正在加载验证…");
        verify.setEnabled(false);
        config.listener.onButtonClick();
    }

    /** Offers the check for the challenge in the registration answer (config.setApi1Json). */
    public void getGeetest() {
        JSONObject api1 = config.api1Json;
        if (api1 == null || api1.optInt("success") != 1 || api1.optString("challenge").isEmpty()) {
            config.listener.onFailed(new GT3ErrorBean("_01", "registration answer is missing or failed"));
            return;
        }
        showDialog();
        String challenge = api1.optString("challenge");
        message.setText("请点击完成安全验证");
        verify.setEnabled(true);
        verify.setOnClickListener(v -> pass(challenge));
        config.listener.onDialogReady("0");
    }

    private void pass(String challenge) {
        verify.setEnabled(false);
        try {
            String validate = hex(challenge);
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", validate);
            reported = true;
            config.listener.onDialogResult(result.toString());
        } catch (Exception e) {
            config.listener.onFailed(new GT3ErrorBean("_02", String.valueOf(e.getMessage())));
        }
    }

    public void showSuccessDialog() {
        if (message != null) {
            message.setText("验证成功");
        }
    }

    public void showFailedDialog() {
        if (message != null) {
            message.setText("验证失败，请重试");
        }
    }

    public void dismissGeetestDialog() {
        reported = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destory() {
        dismissGeetestDialog();
        dialog = null;
    }

    /** The open captcha dialog, or null. */
    public Dialog getDialog() {
        return dialog;
    }

    private void showDialog() {
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        message = new TextView(context);
        verify = new Button(context);
        verify.setText("验证");
        layout.addView(message);
        layout.addView(verify);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        dialog.setCancelable(!config.unCanceledOnTouchKeyCodeBack);
        dialog.setOnDismissListener(d -> {
            if (!reported) {
                reported = true;
                config.listener.onClosed(1);
            }
        });
        dialog.show();
    }

    private static String hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder out = new StringBuilder();
        for (byte b : digest) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
