/*
 * Exposes PaymentModule.providePayService to the injection graph. get delegates to the static
 * providePayService, which calls the module method and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.cyvonex.payment.di;

import com.cyvonex.payment.net.PayService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope metadata records the scope of the module method; this factory does not
 * cache, and calls the module on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentModule_ProvidePayServiceFactory implements Factory<PayService> {
  public final PaymentModule module;

  public PaymentModule_ProvidePayServiceFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PayService get() {
    return providePayService(module);
  }

  public static PaymentModule_ProvidePayServiceFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePayServiceFactory(module);
  }

  public static PayService providePayService(PaymentModule instance) {
    // Throws NullPointerException if the module returns null, so a PayService that reaches callers
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePayService());
  }
}
