/*
 * Shows or hides the soft keyboard through the system input method service; each method does
 * nothing when the service or the view is null.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard for a focused view. */
public class KeyboardUtil {
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The input method shows only for the view that has input focus, so the view is
            // focused first.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Hiding goes by the window token, so the view need not hold focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
