package com.cyvonex.aistudy.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AiStudyApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * The supplier builds the root component and hands this application to the builder.
     */
    private final xd.a_2 componentManager = new xd.a_2(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new yd.c_2(Hilt_AiStudyApp.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag turns repeat calls into no-ops, so the application's fields are injected once.
        if (!this.injected) {
            this.injected = true;
            ((AiStudyApp_GeneratedInjector) generatedComponent()).injectAiStudyApp((AiStudyApp) zd.b_2.a(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate(), so a subclass can use injected fields as soon as
        // its own onCreate has called super.
        hiltInternalInject();
        super.onCreate();
    }

    @Override
    public final xd.a_2 componentManager() {
        return this.componentManager;
    }
}
