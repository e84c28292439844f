/*
 * Dagger factory that supplies a HistoryRepository from HistoryModule. It asks its provider for a
 * remote source on every get(). The factory is unscoped, so each get() builds a new repository.
 */
package historymodule;

import com.cyvonex.aistudy.history.data.ds.HistoryRemoteSource;
import com.cyvonex.aistudy.history.data.HistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryRepositoryFactory implements Factory<HistoryRepository> {
  public final HistoryModule module;

  public final Provider<HistoryRemoteSource> remoteSourceProvider;

  public HistoryRepositoryFactory(HistoryModule module, Provider<HistoryRemoteSource> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public HistoryRepository get() {
    // Resolves the remote source first, then passes it to the module method.
    return provideRepository(module, remoteSourceProvider.get());
  }

  public static HistoryRepositoryFactory create(HistoryModule module, Provider<HistoryRemoteSource> remoteSourceProvider) {
    // Does the same as the constructor and returns a new factory on each call.
    return new HistoryRepositoryFactory(module, remoteSourceProvider);
  }

  public static HistoryRepository provideRepository(HistoryModule module, HistoryRemoteSource remoteSource) {
    // Throws NullPointerException when the module method returns null, so a null repository never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(remoteSource));
  }
}
