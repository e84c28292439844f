/*
 * Dagger factory for MemberDataRepository. get() takes a MemberRemoteDataSource from its provider
 * and passes it to CenterServiceModule.provideMemberDataRepository, and checkNotNullFromProvides
 * turns a null result into an immediate failure.
 */
package membermodule;

import app.di.center.CenterServiceModule;

import com.cyvonex.aistudy.center.data.MemberDataRepository;
import com.cyvonex.aistudy.center.data.MemberRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberDataRepositoryFactory implements Factory<MemberDataRepository> {
  public final CenterServiceModule module;
  public final Provider<MemberRemoteDataSource> dataSourceProvider;

  public MemberDataRepositoryFactory(CenterServiceModule module, Provider<MemberRemoteDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MemberDataRepository get() {
    // The provider is resolved here rather than in the constructor, so a data source is fetched
    // only when a repository is requested, on every get().
    return provideMemberDataRepository(module, dataSourceProvider.get());
  }

  public static MemberDataRepositoryFactory create(CenterServiceModule module, Provider<MemberRemoteDataSource> dataSourceProvider) {
    return new MemberDataRepositoryFactory(module, dataSourceProvider);
  }

  /**
   * Static form for callers that already hold a data source; it fails fast in the same way on a
   * null from the module.
   */
  public static MemberDataRepository provideMemberDataRepository(CenterServiceModule module, MemberRemoteDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideMemberDataRepository(dataSource));
  }
}
