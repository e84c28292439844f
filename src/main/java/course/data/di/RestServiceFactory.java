/*
 * Dagger Factory that returns the result of CourseDataModule.provideRestService and fails with an
 * exception if it yields null. The Singleton scope metadata marks the binding as a singleton, but
 * this class itself calls the module on every get.
 */
package course.data.di;

import com.cyvonex.aistudy.course.data.net.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestServiceFactory implements Factory<RestService> {
  public final CourseDataModule module;

  public RestServiceFactory(CourseDataModule module) {
    this.module = module;
  }

  @Override
  public RestService get() {
    return provideRestService(module);
  }

  public static RestServiceFactory create(CourseDataModule module) {
    return new RestServiceFactory(module);
  }

  public static RestService provideRestService(CourseDataModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideRestService());
  }
}
