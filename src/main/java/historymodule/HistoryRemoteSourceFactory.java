/*
 * Dagger factory that supplies a HistoryRemoteSource from HistoryModule. It asks its provider for
 * a RestService on every get(). The factory is unscoped, so each get() builds a new remote source.
 */
package historymodule;

import com.cyvonex.aistudy.history.data.net.RestService;
import com.cyvonex.aistudy.history.data.ds.HistoryRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryRemoteSourceFactory implements Factory<HistoryRemoteSource> {
  public final HistoryModule module;

  public final Provider<RestService> restServiceProvider;

  public HistoryRemoteSourceFactory(HistoryModule module, Provider<RestService> restServiceProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public HistoryRemoteSource get() {
    // Resolves the rest service first, then passes it to the module method.
    return provideRemoteSource(module, restServiceProvider.get());
  }

  public static HistoryRemoteSourceFactory create(HistoryModule module, Provider<RestService> restServiceProvider) {
    // Does the same as the constructor and returns a new factory on each call.
    return new HistoryRemoteSourceFactory(module, restServiceProvider);
  }

  public static HistoryRemoteSource provideRemoteSource(HistoryModule module, RestService restService) {
    // Throws NullPointerException when the module method returns null, so a null source never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteSource(restService));
  }
}
