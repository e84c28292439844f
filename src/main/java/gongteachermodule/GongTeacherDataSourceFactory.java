/*
 * Dagger factory that supplies a GongTeacherDataSource from GongTeacherModule. It asks its
 * provider for a GongRestService on every get(). The factory is unscoped, so each get() calls the
 * module again and builds a new data source.
 */
package gongteachermodule;

import di.GongTeacherModule;
import com.cyvonex.aistudy.gongteacher.data.net.GongRestService;
import com.cyvonex.aistudy.gongteacher.data.GongTeacherDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GongTeacherDataSourceFactory implements Factory<GongTeacherDataSource> {
  public final GongTeacherModule module;

  public final Provider<GongRestService> restServiceProvider;

  public GongTeacherDataSourceFactory(GongTeacherModule module, Provider<GongRestService> restServiceProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public GongTeacherDataSource get() {
    // Resolves the rest service first, then passes it to the module method.
    return provideDataSource(module, restServiceProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on each call.
   */
  public static GongTeacherDataSourceFactory create(GongTeacherModule module, Provider<GongRestService> restServiceProvider) {
    return new GongTeacherDataSourceFactory(module, restServiceProvider);
  }

  public static GongTeacherDataSource provideDataSource(GongTeacherModule module, GongRestService restService) {
    // Throws NullPointerException when the module method returns null, so a null data source never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideDataSource(restService));
  }
}
