/*
 * Dagger factory that supplies a GongTeacherRepository from GongTeacherModule. It asks its
 * provider for a data source on every get(). The factory is unscoped, so each get() calls the
 * module again and builds a new repository.
 */
package gongteachermodule;

import di.GongTeacherModule;
import com.cyvonex.aistudy.gongteacher.data.GongTeacherDataSource;
import com.cyvonex.aistudy.gongteacher.data.GongTeacherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GongTeacherRepositoryFactory implements Factory<GongTeacherRepository> {
  public final GongTeacherModule module;

  public final Provider<GongTeacherDataSource> dataSourceProvider;

  public GongTeacherRepositoryFactory(GongTeacherModule module, Provider<GongTeacherDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GongTeacherRepository get() {
    // Resolves the data source first, then passes it to the module method.
    return provideRepository(module, dataSourceProvider.get());
  }

  public static GongTeacherRepositoryFactory create(GongTeacherModule module, Provider<GongTeacherDataSource> dataSourceProvider) {
    // Does the same as the constructor and returns a new factory on each call.
    return new GongTeacherRepositoryFactory(module, dataSourceProvider);
  }

  public static GongTeacherRepository provideRepository(GongTeacherModule module, GongTeacherDataSource dataSource) {
    // Throws NullPointerException when the module method returns null, so a null repository never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(dataSource));
  }
}
