/*
 * Dagger Factory that produces a CourseDataRemoteSource by passing a RestService from its provider
 * to CourseDataModule.provideRemoteSource. Each get call asks the provider again and calls the
 * module again, so nothing is cached here. A null return from the module is turned into an
 * exception by checkNotNullFromProvides.
 */
package course.data.di;

import com.cyvonex.aistudy.course.data.ds.CourseDataRemoteSource;
import com.cyvonex.aistudy.course.data.net.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteSourceFactory implements Factory<CourseDataRemoteSource> {
  public final CourseDataModule module;

  public final Provider<RestService> restServiceProvider;

  public RemoteSourceFactory(CourseDataModule module,
      Provider<RestService> restServiceProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public CourseDataRemoteSource get() {
    // The provider is resolved on each call, which lets the provider's own scope decide whether
    // the RestService is shared.
    return provideRemoteSource(module, restServiceProvider.get());
  }

  public static RemoteSourceFactory create(CourseDataModule module,
      Provider<RestService> restServiceProvider) {
    return new RemoteSourceFactory(module, restServiceProvider);
  }

  /**
   * Static path that skips the provider; the module's result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CourseDataRemoteSource provideRemoteSource(CourseDataModule module,
      RestService restService) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteSource(restService));
  }
}
