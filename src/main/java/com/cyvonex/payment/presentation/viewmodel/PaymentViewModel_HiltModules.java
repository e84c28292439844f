/*
 * Registers PaymentViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * the ViewModel map, and KeyModule adds the same name to the key set. An owner's default factory
 * creates a view model only when its name appears in both.
 */
package com.cyvonex.payment.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Both modules carry the fully qualified class name of PaymentViewModel: the map key and the key
 * in the key set must be equal.
 */
@OriginatingElement(
    topLevelClass = PaymentViewModel.class
)
public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This applies in the view-model component: the view model is created through its injectable
     * constructor and keyed by class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyvonex.payment.presentation.viewmodel.PaymentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This applies in the activity-retained component, where the key set is read before a
     * view-model component exists.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvonex.payment.presentation.viewmodel.PaymentViewModel";
    }
  }
}
