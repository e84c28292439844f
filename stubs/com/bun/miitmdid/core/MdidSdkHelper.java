// Stand-in for the MSA (Mobile Security Alliance) OAID SDK, com.bun.miitmdid, which is not served.
// No vendor identifier service is reachable here, so every device answers "unsupported device"
// (1008612) and the listener is never called.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
