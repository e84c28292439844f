/*
 * Wires PaymentModule.providePaymentRepository into the injection graph. get resolves a
 * PaymentDataSource from its provider and passes it with the module to the static helper. The
 * helper calls the module method and rejects a null result, so the chain runs from PayService
 * through the data source to the repository.
 */
package com.cyvonex.payment.di;

import com.cyvonex.payment.data.datasource.PaymentDataSource;
import com.cyvonex.payment.data.repository.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  /**
   * The module instance is held for the factory's lifetime, and every get calls the same module
   * object.
   */
  public final PaymentModule module;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public PaymentModule_ProvidePaymentRepositoryFactory(PaymentModule module,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.module = module;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public PaymentRepository get() {
    // The data source provider is resolved first, so a failure anywhere in the data source chain
    // surfaces here before the module method runs.
    return providePaymentRepository(module, paymentDataSourceProvider.get());
  }

  public static PaymentModule_ProvidePaymentRepositoryFactory create(PaymentModule module,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new PaymentModule_ProvidePaymentRepositoryFactory(module, paymentDataSourceProvider);
  }

  public static PaymentRepository providePaymentRepository(PaymentModule instance,
      PaymentDataSource paymentDataSource) {
    // Throws NullPointerException if the module method returns null, so the returned repository is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRepository(paymentDataSource));
  }
}
