/*
 * Supplies PaymentDataSource objects to the injection graph. get asks the PayService provider for
 * a service and passes it to newInstance, which calls the PaymentDataSource constructor.
 */
package com.cyvonex.payment.data.datasource;

import com.cyvonex.payment.net.PayService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentDataSource_Factory implements Factory<PaymentDataSource> {
  public final Provider<PayService> payServiceProvider;

  public PaymentDataSource_Factory(Provider<PayService> payServiceProvider) {
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PaymentDataSource get() {
    // The provider is asked for a PayService on every call, and nothing is cached, so each get
    // builds a new data source around whatever service the provider returns.
    return newInstance(payServiceProvider.get());
  }

  public static PaymentDataSource_Factory create(Provider<PayService> payServiceProvider) {
    return new PaymentDataSource_Factory(payServiceProvider);
  }

  public static PaymentDataSource newInstance(PayService payService) {
    return new PaymentDataSource(payService);
  }
}
