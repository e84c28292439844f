/*
 * Builds MemberRemoteDataSource objects for Dagger, taking the CommonService they need from a
 * Provider. create wraps the provider, get resolves it and hands the service to newInstance, and
 * newInstance calls the constructor, so code that already holds a service can build a data source
 * without a provider.
 */
package com.cyvonex.aistudy.center.data;

import com.melderio.cyvonex.engine.business.services.CommonService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberRemoteDataSourceFactory implements Factory<MemberRemoteDataSource> {
  public final Provider<CommonService> commonServiceProvider;

  public MemberRemoteDataSourceFactory(Provider<CommonService> commonServiceProvider) {
    this.commonServiceProvider = commonServiceProvider;
  }

  @Override
  public MemberRemoteDataSource get() {
    // A new data source is constructed on every get call.
    return newInstance(commonServiceProvider.get());
  }

  public static MemberRemoteDataSourceFactory create(
      Provider<CommonService> commonServiceProvider) {
    return new MemberRemoteDataSourceFactory(commonServiceProvider);
  }

  public static MemberRemoteDataSource newInstance(CommonService commonService) {
    return new MemberRemoteDataSource(commonService);
  }
}
