// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Tap on a view the app added to the auth page. */
public interface CustomInterface {
    void onClick(Context context);
}
