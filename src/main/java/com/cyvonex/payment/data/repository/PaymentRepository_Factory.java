/*
 * Supplies PaymentRepository objects to the injection graph. get resolves a PaymentDataSource from
 * its provider and hands it to newInstance, which calls the repository constructor.
 */
package com.cyvonex.payment.data.repository;

import com.cyvonex.payment.data.datasource.PaymentDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  public final Provider<PaymentDataSource> dataSourceProvider;

  public PaymentRepository_Factory(Provider<PaymentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PaymentRepository get() {
    // Nothing is stored between calls, so every get creates a new repository; whether the data
    // source is shared depends only on what the provider returns.
    return newInstance(dataSourceProvider.get());
  }

  public static PaymentRepository_Factory create(
      Provider<PaymentDataSource> dataSourceProvider) {
    return new PaymentRepository_Factory(dataSourceProvider);
  }

  /**
   * Static so callers holding a data source can build a repository without a provider.
   */
  public static PaymentRepository newInstance(PaymentDataSource dataSource) {
    return new PaymentRepository(dataSource);
  }
}
