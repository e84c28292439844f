/*
 * Sets up Hilt injection for PayActivity on top of BaseActivity. The constructor registers a
 * context listener that calls injectIfNeeded. That method takes the component from the lazily
 * built ActivityComponentManager and passes this activity, cast to PayActivity, to
 * injectPayActivity. The same manager backs generatedComponent, and the ViewModel factory is
 * wrapped so Hilt can supply ViewModels.
 */
package com.cyvonex.payment.ui;

import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PayActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Built at most once by componentManager(); volatile so the unlocked null check sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PayActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){
            @java.lang.Override
            public void onContextAvailable(android.content.Context context) {
                Hilt_PayActivity.this.injectIfNeeded();
            }
        });
    }

    @java.lang.Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a repeated or nested call does nothing.
        if (!injected) {
            injected = true;
            ((PayActivity_GeneratedInjector) generatedComponent()).injectPayActivity(UnsafeCasts.<PayActivity>unsafeCast(this));
        }
    }
}
