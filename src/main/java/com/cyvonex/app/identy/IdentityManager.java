package com.cyvonex.app.identy;

import android.content.Context;

/** Which identity environment (release or test) the app's accounts belong to. */
public class IdentityManager {
    public enum Mode { RELEASE, TEST }

    private static Mode mode = Mode.RELEASE;

    public static void init(Context context, Mode identityMode) {
        mode = identityMode;
    }
}
