/*
 * Builds HistoryViewModel instances for Dagger from a single HistoryRepository provider. get
 * fetches a repository on each call and passes it to newInstance, so every call constructs a new
 * view model; create only wraps the provider.
 */
package com.cyvonex.aistudy.history.viewmodels;

import com.cyvonex.aistudy.history.data.HistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryViewModelFactory implements Factory<HistoryViewModel> {
  public final Provider<HistoryRepository> historyRepositoryProvider;

  public HistoryViewModelFactory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Whether the same repository is reused across calls depends on the provider's scope, not on
    // this factory.
    return newInstance(historyRepositoryProvider.get());
  }

  public static HistoryViewModelFactory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HistoryViewModelFactory(historyRepositoryProvider);
  }

  public static HistoryViewModel newInstance(HistoryRepository historyRepository) {
    return new HistoryViewModel(historyRepository);
  }
}
