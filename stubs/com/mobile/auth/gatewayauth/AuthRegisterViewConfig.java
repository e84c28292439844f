// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

import android.view.View;

/** An app view added to the auth page, with its tap handler. */
public class AuthRegisterViewConfig {
    final View view;
    final int rootViewId;
    final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder builder) {
        view = builder.view;
        rootViewId = builder.rootViewId;
        customInterface = builder.customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
