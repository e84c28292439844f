package alert;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvonex.aistudy.home.databinding.CustomCountAlertDialogBinding;

import app.dialog.CommonDialog;
import app.nav.RouterFacade;

/** Shows an alert from the server with the credits it consumes (custom_count_alert_dialog). */
public class AlertDialogHelper {
    private Dialog dialog;

    /** Shows the alert; returns null when the context has no live activity. */
    public Dialog show(Context context, AlertDialogData data) {
        CustomCountAlertDialogBinding binding = CustomCountAlertDialogBinding.inflate(LayoutInflater.from(context));
        setTextOrHide(binding.dialogTitle, data.title);
        setTextOrHide(binding.dialogCommonDesc, data.content);
        binding.countParent.setVisibility(data.consumeNumber > 0 ? View.VISIBLE : View.GONE);
        binding.countTv.setText(String.valueOf(data.consumeNumber));
        setTextOrHide(binding.dialogLeftBtn, data.left);
        setTextOrHide(binding.dialogRightBtn, data.right);
        binding.dialogLeftBtn.setOnClickListener(v -> onButtonClick(data.leftClick, data.leftRouter, v));
        binding.dialogRightBtn.setOnClickListener(v -> onButtonClick(data.rightClick, data.rightRouter, v));
        dialog = CommonDialog.show(context, binding.getRoot());
        return dialog;
    }

    public void dismiss() {
        CommonDialog.dismissDialog(dialog == null ? null : dialog.getContext(), dialog);
    }

    /** Every button closes the alert; then its handler runs, or its router url opens. */
    private void onButtonClick(View.OnClickListener click, String router, View v) {
        dismiss();
        if (click != null) {
            click.onClick(v);
        } else if (!TextUtils.isEmpty(router)) {
            RouterFacade.navigateWithContext(router, v.getContext());
        }
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
