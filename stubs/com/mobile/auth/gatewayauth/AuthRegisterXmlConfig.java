// Stand-in for the number authentication (one-key login) SDK (com.mobile.auth.gatewayauth), written for this project: only the members the app uses.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/** An app layout shown at the top of the auth page. */
public class AuthRegisterXmlConfig {
    final int layoutId;
    final AbstractPnsViewDelegate delegate;

    private AuthRegisterXmlConfig(Builder builder) {
        layoutId = builder.layoutId;
        delegate = builder.delegate;
    }

    public static class Builder {
        private int layoutId;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(this);
        }
    }
}
