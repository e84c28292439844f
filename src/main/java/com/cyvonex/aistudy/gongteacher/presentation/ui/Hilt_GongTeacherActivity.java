/*
 * Base class that adds Hilt injection to GongTeacherActivity on top of BaseActivity. The
 * constructor registers a listener, so injectActivity runs when the activity's context becomes
 * available. Injection casts the lazily built activity component to the entry point interface and
 * injects this instance. The injected flag limits this to one injection per activity. The default
 * view model factory is wrapped so that Hilt can supply the view models it registers.
 */
package com.cyvonex.aistudy.gongteacher.presentation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GongTeacherActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager, which the
   * double-checked creation below relies on.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before injecting, so any further call to injectActivity does nothing.
   */
  public boolean injected = false;

  public Hilt_GongTeacherActivity() {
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
    // Hilt's activity factory is placed over the superclass factory, so view models from Hilt's
    // map and all others can both be created.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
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
      ((GongTeacherActivity_GeneratedInjector) generatedComponent()).injectGongTeacherActivity((GongTeacherActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
