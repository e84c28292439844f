/*
 * Base class that adds Hilt injection to CustomizedHistoryActivity on top of BaseActivity. The
 * constructor registers a context-available listener that calls injectActivity. The activity
 * component comes from a lazily built manager and is cast to this activity's entry point to inject
 * its fields. The injected flag allows only one injection per instance. The view model factory is
 * wrapped so Hilt view models can be created here.
 */
package com.cyvonex.aistudy.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomizedHistoryActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees only a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before the injector runs, so a repeated call cannot inject twice.
   */
  public boolean injected = false;

  public Hilt_CustomizedHistoryActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory is layered over the superclass factory for view model creation.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // A thread that waited on the lock finds the manager already set here and does not build a
        // second one.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectActivity() {
    if (!injected) {
      injected = true;
      ((CustomizedHistoryActivity_GeneratedInjector) generatedComponent()).injectCustomizedHistoryActivity((CustomizedHistoryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
