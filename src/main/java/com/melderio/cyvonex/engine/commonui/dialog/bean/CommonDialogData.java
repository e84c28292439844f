/*
 * Plain holder for a common dialog's settings: title, body text, two button labels with their
 * click handlers and route strings, and flags for cancelling, a close button, full-window and big
 * layouts, with nested enums for size and type.
 */
package com.melderio.cyvonex.engine.commonui.dialog.bean;

import android.view.View;

public class CommonDialogData {
    public String title;
    public CharSequence content;
    public String left;
    public String right;
    public View.OnClickListener leftClick;
    public View.OnClickListener rightClick;
    /**
     * Cancelling starts allowed and full-window starts on; every other flag starts false.
     */
    public boolean canCancel = true;
    public boolean showClose;
    public DialogType type;
    public View.OnClickListener closeClick;
    public DialogType size;
    public boolean isFullWindow = true;
    public boolean isBig;
    public boolean needTextClick = false;
    public String leftRouter;
    public String rightRouter;

    public enum DialogSize {
        COMMON,
        MEDIUM,
        BIG
    }

    public enum DialogType {
        SHOW_IMG,
        SHOW_TITLE,
        SHOW_IMG_CRY
    }
}
