/*
 * Wires PaymentModule.providePaymentDataSource into the injection graph. get first resolves a
 * PayService from its provider, then passes it with the module to the static helper. The helper
 * calls the module method and throws if it returns null.
 */
package com.cyvonex.payment.di;

import com.cyvonex.payment.data.datasource.PaymentDataSource;
import com.cyvonex.payment.net.PayService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded here, unlike the PayService factory, so each get calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentModule_ProvidePaymentDataSourceFactory implements Factory<PaymentDataSource> {
  public final PaymentModule module;

  public final Provider<PayService> payServiceProvider;

  public PaymentModule_ProvidePaymentDataSourceFactory(PaymentModule module,
      Provider<PayService> payServiceProvider) {
    this.module = module;
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PaymentDataSource get() {
    // The service is resolved before the module runs, so a failure while providing PayService
    // surfaces before any data source is built.
    return providePaymentDataSource(module, payServiceProvider.get());
  }

  public static PaymentModule_ProvidePaymentDataSourceFactory create(PaymentModule module,
      Provider<PayService> payServiceProvider) {
    return new PaymentModule_ProvidePaymentDataSourceFactory(module, payServiceProvider);
  }

  public static PaymentDataSource providePaymentDataSource(PaymentModule instance,
      PayService payService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // returned data source is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentDataSource(payService));
  }
}
