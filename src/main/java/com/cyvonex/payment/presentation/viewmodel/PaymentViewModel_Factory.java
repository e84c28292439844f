/*
 * Supplies PaymentViewModel objects to the injection graph. get resolves a PaymentRepository from
 * its provider and passes it to newInstance, which calls the view model constructor directly.
 */
package com.cyvonex.payment.presentation.viewmodel;

import com.cyvonex.payment.data.repository.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  public final Provider<PaymentRepository> repositoryProvider;

  public PaymentViewModel_Factory(Provider<PaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    // No instance is kept, so each call yields a new view model; whether repositories are shared
    // depends only on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static PaymentViewModel_Factory create(
      Provider<PaymentRepository> repositoryProvider) {
    return new PaymentViewModel_Factory(repositoryProvider);
  }

  public static PaymentViewModel newInstance(PaymentRepository repository) {
    return new PaymentViewModel(repository);
  }
}
