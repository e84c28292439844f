/*
 * Wraps a Handler so that messages dispatched here run the target's handleMessage, with any
 * Exception thrown during dispatch caught and dropped.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class SafeHandler extends Handler {
    public Handler target;
    public SafeHandler(Handler target){
        this.target = target;
    }
    @Override
    public void dispatchMessage(@NonNull Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            // exceptions thrown while handling a message are swallowed
        }
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Called directly, so the target's code runs on this handler's looper thread, not the
        // target's.
        target.handleMessage(msg);
    }
}
