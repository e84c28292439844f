/*
 * Dagger Factory that builds a CourseDataRepository with CourseDataModule.provideRepository, fed a
 * CourseDataRemoteSource from its provider; that provider can itself be a RemoteSourceFactory.
 * Each get repeats both the provider lookup and the module call. create does the same as the
 * constructor.
 */
package course.data.di;

import com.cyvonex.aistudy.course.data.CourseDataRepository;
import com.cyvonex.aistudy.course.data.ds.CourseDataRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<CourseDataRepository> {
  public final CourseDataModule module;

  public final Provider<CourseDataRemoteSource> remoteSourceProvider;

  public RepositoryFactory(CourseDataModule module,
      Provider<CourseDataRemoteSource> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public CourseDataRepository get() {
    // A null result from the module is rejected by checkNotNullFromProvides with an exception
    // rather than handed to the caller.
    return provideRepository(module, remoteSourceProvider.get());
  }

  public static RepositoryFactory create(CourseDataModule module,
      Provider<CourseDataRemoteSource> remoteSourceProvider) {
    return new RepositoryFactory(module, remoteSourceProvider);
  }

  /**
   * Static path that skips the provider; the module's result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CourseDataRepository provideRepository(CourseDataModule module,
      CourseDataRemoteSource remoteSource) {
    return Preconditions.checkNotNullFromProvides(module.provideRepository(remoteSource));
  }
}
