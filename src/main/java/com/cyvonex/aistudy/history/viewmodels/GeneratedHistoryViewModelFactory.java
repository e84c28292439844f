/*
 * Builds GeneratedHistoryViewModel instances for Dagger from two providers, one for
 * HistoryRepository and one for MemberDataRepository. create only wraps the providers. get asks
 * each provider for a value on every call and passes both to newInstance, so each call constructs
 * a new view model. Whether the repositories are shared between view models depends on how their
 * providers are scoped.
 */
package com.cyvonex.aistudy.history.viewmodels;

import com.cyvonex.aistudy.center.data.MemberDataRepository;
import com.cyvonex.aistudy.history.data.HistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GeneratedHistoryViewModelFactory implements Factory<GeneratedHistoryViewModel> {
  public final Provider<HistoryRepository> historyRepositoryProvider;

  public final Provider<MemberDataRepository> memberDataRepositoryProvider;

  public GeneratedHistoryViewModelFactory(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<MemberDataRepository> memberDataRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.memberDataRepositoryProvider = memberDataRepositoryProvider;
  }

  @Override
  public GeneratedHistoryViewModel get() {
    // Providers are queried in parameter order, history repository first, matching the argument
    // order of newInstance.
    return newInstance(historyRepositoryProvider.get(), memberDataRepositoryProvider.get());
  }

  public static GeneratedHistoryViewModelFactory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<MemberDataRepository> memberDataRepositoryProvider) {
    return new GeneratedHistoryViewModelFactory(historyRepositoryProvider, memberDataRepositoryProvider);
  }

  public static GeneratedHistoryViewModel newInstance(HistoryRepository historyRepository,
      MemberDataRepository memberDataRepository) {
    // No checks are made here; the repositories passed in go straight to the constructor.
    return new GeneratedHistoryViewModel(historyRepository, memberDataRepository);
  }
}
