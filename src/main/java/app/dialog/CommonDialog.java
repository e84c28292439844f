package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.nav.RouterFacade;
import app.ui.WindowUtils;

import com.melderio.cyvonex.engine.commonui.R;
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData;

/**
 * The app's common confirm dialog, drawn from a {@link CommonDialogData}: an optional top image
 * (SHOW_IMG), a title, the content and up to two buttons. The static helpers put any view in a
 * dialog and close dialogs safely.
 */
public class CommonDialog {

    /** The dialog this instance built last; {@link #dismiss()} closes it. */
    private Dialog dialog;

    /** Builds and shows the dialog. Returns null when the context has no live activity. */
    public Dialog show(Context context, CommonDialogData data) {
        return buildDialog(context, data, true);
    }

    /**
     * Builds the dialog and, when show is true, shows it. The button handlers are read from data
     * at click time, so callers may set them after this returns; a button without a handler
     * closes the dialog. A button shows only when its text is set.
     */
    public Dialog buildDialog(Context context, CommonDialogData data, boolean show) {
        if (findLiveActivity(context) == null || data == null) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.CommonDialogTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        boolean showImage = data.type == CommonDialogData.DialogType.SHOW_IMG
                || data.type == CommonDialogData.DialogType.SHOW_IMG_CRY;
        root.findViewById(R.id.common_dialog_top_img).setVisibility(showImage ? View.VISIBLE : View.GONE);
        setTextOrHide(root.findViewById(R.id.dialog_title), data.title);
        TextView content = root.findViewById(R.id.dialog_common_desc);
        setTextOrHide(content, data.content);
        // Needed for the clickable spans (links) in the content.
        if (data.needTextClick) {
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView left = root.findViewById(R.id.dialog_left_btn);
        TextView right = root.findViewById(R.id.dialog_right_btn);
        setTextOrHide(left, data.left);
        setTextOrHide(right, data.right);
        left.setOnClickListener(v -> onButtonClick(dialog, data.leftClick, data.leftRouter, v));
        right.setOnClickListener(v -> onButtonClick(dialog, data.rightClick, data.rightRouter, v));

        dialog.setContentView(root);
        dialog.setCancelable(data.canCancel);
        dialog.setCanceledOnTouchOutside(data.canCancel);
        if (data.isFullWindow) {
            fillWindow(dialog.getWindow());
        }
        this.dialog = dialog;
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /** Closes the dialog this instance built last, if it is showing. */
    public void dismiss() {
        dismissDialog(dialog == null ? null : dialog.getContext(), dialog);
    }

    /** Runs the handler, or closes the dialog when there is none; a router url is opened first. */
    private static void onButtonClick(Dialog dialog, View.OnClickListener click, String router, View v) {
        if (!TextUtils.isEmpty(router)) {
            RouterFacade.navigateWithContext(router, v.getContext());
        }
        if (click != null) {
            click.onClick(v);
        } else {
            dismissDialog(v.getContext(), dialog);
        }
    }

    /**
     * Closes the dialog if it is showing. Skipped once its activity is destroyed, since the
     * window is gone by then.
     */
    public static void dismissDialog(Context context, Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        dialog.dismiss();
    }

    public static void dismiss(Context context, Dialog dialog) {
        dismissDialog(context, dialog);
    }

    /** Shows the view in a full-window common dialog; it is shown only while the activity lives. */
    public static Dialog show(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CommonDialogTheme);
        dialog.setContentView(view);
        fillWindow(dialog.getWindow());
        if (findLiveActivity(context) != null) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Puts the view in a dialog of the given style and, when show is true, shows it. Returns null
     * when the activity is gone or finishing.
     */
    public static Dialog createDialog(Activity activity, View view, int styleId, boolean show) {
        if (findLiveActivity(activity) == null) {
            return null;
        }
        Dialog dialog = new Dialog(activity, styleId);
        dialog.setContentView(view);
        fillWindow(dialog.getWindow());
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Shows the view over the whole screen. Back and outside touches don't close it; the caller
     * closes it.
     */
    public static Dialog showFullScreenDialog(Activity activity, View view) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        fillWindow(dialog.getWindow());
        if (findLiveActivity(activity) != null) {
            dialog.show();
        }
        return dialog;
    }

    private static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** The window covers the screen, with the system bars hidden as in the app's activities. */
    private static void fillWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowUtils.setImmersive(window);
    }

    /** The activity behind the context, or null when it has none or it is finishing or destroyed. */
    private static Activity findLiveActivity(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
