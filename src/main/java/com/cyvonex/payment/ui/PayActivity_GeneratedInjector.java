/*
 * Hilt entry point in ActivityComponent; injectIfNeeded casts the component to this type to call
 * injectPayActivity on a PayActivity.
 */
package com.cyvonex.payment.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PayActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PayActivity_GeneratedInjector {
    void injectPayActivity(PayActivity payActivity);
}
