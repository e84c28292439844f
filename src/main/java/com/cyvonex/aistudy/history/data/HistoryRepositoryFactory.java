/*
 * Supplies HistoryRepository instances to Dagger, built over a HistoryRemoteSource. Each get call
 * asks the remote-source provider for an instance at that moment and passes it to newInstance,
 * which constructs a new repository. create wraps a provider for the component, and newInstance
 * can be called directly when a source is already at hand.
 */
package com.cyvonex.aistudy.history.data;

import com.cyvonex.aistudy.history.data.ds.HistoryRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryRepositoryFactory implements Factory<HistoryRepository> {
  public final Provider<HistoryRemoteSource> remoteSourceProvider;

  public HistoryRepositoryFactory(Provider<HistoryRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public HistoryRepository get() {
    return newInstance(remoteSourceProvider.get());
  }

  public static HistoryRepositoryFactory create(
      Provider<HistoryRemoteSource> remoteSourceProvider) {
    return new HistoryRepositoryFactory(remoteSourceProvider);
  }

  public static HistoryRepository newInstance(HistoryRemoteSource remoteSource) {
    return new HistoryRepository(remoteSource);
  }
}
