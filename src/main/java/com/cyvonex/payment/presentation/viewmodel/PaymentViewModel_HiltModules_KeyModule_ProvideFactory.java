/*
 * Supplies the String that the HiltViewModelMap.KeySet qualifier marks. provide takes it from
 * PaymentViewModel_HiltModules.KeyModule.provide and checks it for null. The factory holds no
 * state, so create returns one shared instance from the nested holder instead of allocating a new
 * one.
 */
package com.cyvonex.payment.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Throws NullPointerException if the key module returns null.
    return Preconditions.checkNotNullFromProvides(PaymentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when instance() is first called, so INSTANCE is built
   * once and lazily, with thread safety coming from JVM class initialisation.
   */
  public static final class InstanceHolder {
    public static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
