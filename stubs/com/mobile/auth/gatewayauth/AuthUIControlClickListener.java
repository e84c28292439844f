// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Taps on the auth page's own controls: code 700002 login, 700003 check box, 700004 agreement. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
