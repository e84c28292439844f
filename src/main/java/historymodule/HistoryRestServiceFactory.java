/*
 * Dagger factory for HistoryModule's RestService. The factory carries the Singleton scope tag, yet
 * this class keeps no instance, so every get() calls the module again.
 */
package historymodule;

import com.cyvonex.aistudy.history.data.net.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HistoryRestServiceFactory implements Factory<RestService> {
  public final HistoryModule module;

  public HistoryRestServiceFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public RestService get() {
    // No cache here: each call builds the service again.
    return provideRestService(module);
  }

  public static HistoryRestServiceFactory create(HistoryModule module) {
    return new HistoryRestServiceFactory(module);
  }

  public static RestService provideRestService(HistoryModule module) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRestService());
  }
}
