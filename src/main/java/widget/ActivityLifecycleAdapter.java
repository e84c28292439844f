package widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melderio.cyvonex.engine.commonui.R;

/**
 * The loading dialog of DialogHelper: a spinner with an optional line of text. The title set on
 * the dialog is shown as that text; an empty title shows the spinner alone.
 */
public class ActivityLifecycleAdapter extends Dialog {
    private CharSequence message;
    private TextView messageView;

    public ActivityLifecycleAdapter(Context context) {
        super(context, R.style.VKBase_Theme_Dialog_Progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_progress_dialog);
        messageView = findViewById(R.id.tv_content);
        showMessage();
    }

    @Override
    public void setTitle(CharSequence title) {
        message = title;
        showMessage();
    }

    public CharSequence getMessage() {
        return message;
    }

    private void showMessage() {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }
}
