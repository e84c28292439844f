// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Gets the app's own layout once the auth page has inflated it. */
public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
