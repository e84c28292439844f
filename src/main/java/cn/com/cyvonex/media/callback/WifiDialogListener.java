package cn.com.cyvonex.media.callback;

import android.app.Dialog;

/** Told when the mobile-data prompt appears and how it was closed. */
public interface WifiDialogListener {
    void showDialog(Dialog dialog);

    /** confirmed: the user chose to play on mobile data. */
    void dismissDialog(boolean confirmed);
}
