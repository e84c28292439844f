/*
 * Builds MemberDataRepository objects for Dagger's Factory interface, taking the one
 * MemberRemoteDataSource they need from a Provider. create wraps a provider in a factory, get asks
 * that provider for a data source and passes it to newInstance, and newInstance calls the
 * repository constructor directly.
 */
package com.cyvonex.aistudy.center.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberDataRepositoryFactory implements Factory<MemberDataRepository> {
  public final Provider<MemberRemoteDataSource> memberRemoteDataSourceProvider;

  public MemberDataRepositoryFactory(
      Provider<MemberRemoteDataSource> memberRemoteDataSourceProvider) {
    this.memberRemoteDataSourceProvider = memberRemoteDataSourceProvider;
  }

  @Override
  public MemberDataRepository get() {
    // Each call builds a new repository; whether repositories share a data source depends on what
    // the provider returns.
    return newInstance(memberRemoteDataSourceProvider.get());
  }

  public static MemberDataRepositoryFactory create(
      Provider<MemberRemoteDataSource> memberRemoteDataSourceProvider) {
    return new MemberDataRepositoryFactory(memberRemoteDataSourceProvider);
  }

  public static MemberDataRepository newInstance(
      MemberRemoteDataSource memberRemoteDataSource) {
    return new MemberDataRepository(memberRemoteDataSource);
  }
}
