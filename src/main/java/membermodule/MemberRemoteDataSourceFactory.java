/*
 * Dagger factory for MemberRemoteDataSource. get() takes a CommonService from its provider and
 * passes it to CenterServiceModule.provideMemberRemoteDataSource, and checkNotNullFromProvides
 * rejects a null result at once.
 */
package membermodule;

import app.di.center.CenterServiceModule;

import com.cyvonex.aistudy.center.data.MemberRemoteDataSource;
import com.melderio.cyvonex.engine.business.services.CommonService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberRemoteDataSourceFactory implements Factory<MemberRemoteDataSource> {
  public final CenterServiceModule module;
  public final Provider<CommonService> restServiceProvider;

  public MemberRemoteDataSourceFactory(CenterServiceModule module, Provider<CommonService> restServiceProvider) {
    this.module = module;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public MemberRemoteDataSource get() {
    // The CommonService is resolved lazily, on each get(), so whether repeated calls share one
    // service depends on how that provider is scoped.
    return provideMemberRemoteDataSource(module, restServiceProvider.get());
  }

  public static MemberRemoteDataSourceFactory create(CenterServiceModule module, Provider<CommonService> restServiceProvider) {
    return new MemberRemoteDataSourceFactory(module, restServiceProvider);
  }

  /**
   * Static form for callers that already hold a CommonService; a null from the module throws here
   * instead of being returned.
   */
  public static MemberRemoteDataSource provideMemberRemoteDataSource(CenterServiceModule module, CommonService restService) {
    return Preconditions.checkNotNullFromProvides(module.provideMemberRemoteDataSource(restService));
  }
}
