package alert;

import android.view.View;

import com.cyvonex.aistudy.course.bean.CustomAlert;

/**
 * What the credit alert shows: title, text, the number of credits it costs and two buttons. A
 * button runs its click handler, or opens its router url, or else closes the dialog.
 */
public class AlertDialogData {
    public String title;
    public String content;
    public String left;
    public String right;
    /** Credits the action consumes; 0 hides the count. */
    public int consumeNumber;
    public View.OnClickListener leftClick;
    public View.OnClickListener rightClick;
    public String leftRouter;
    public String rightRouter;

    public AlertDialogData(CustomAlert alert) {
        title = alert.getAlertTitle();
        content = alert.getAlertContent();
        left = alert.getCancelButtonText();
        right = alert.getSubmitButtonText();
        consumeNumber = alert.getAlertData() == null ? 0 : alert.getAlertData().getConsumeNumber();
    }
}
