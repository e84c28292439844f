/*
 * Base Application that builds the app's singleton Dagger component lazily and injects the
 * application object into it once, before the framework's onCreate continues.
 */
package com.cyvonex.aistudy.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AiStudyApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * The manager calls this supplier when it first needs the component; the supplier passes this
     * application as the context for ApplicationContextModule.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_AiStudyApp.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag turns repeated calls into no-ops, so the fields are injected at most once.
        if (!this.injected) {
            this.injected = true;
            ((AiStudyApp_GeneratedInjector) generatedComponent()).injectAiStudyApp((AiStudyApp) dagger.hilt.internal.UnsafeCasts.<AiStudyApp>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set when later
        // startup code runs.
        hiltInternalInject();
        super.onCreate();
    }

    @Override
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return this.componentManager;
    }
}
