/*
 * Dagger factory that builds a CourseDataRepository from a CourseDataRemoteSource provider; create
 * wraps the provider in a new factory, and get pulls a remote source and hands it to newInstance.
 */
package com.cyvonex.aistudy.course.data;

import com.cyvonex.aistudy.course.data.ds.CourseDataRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseDataRepository_Factory implements Factory<CourseDataRepository> {
  public final Provider<CourseDataRemoteSource> remoteSourceProvider;

  public CourseDataRepository_Factory(Provider<CourseDataRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public CourseDataRepository get() {
    // The remote source is fetched on every call rather than when the factory is built, so each
    // call yields a new repository built from whatever the provider returns at that moment.
    return newInstance(remoteSourceProvider.get());
  }

  public static CourseDataRepository_Factory create(
      Provider<CourseDataRemoteSource> remoteSourceProvider) {
    return new CourseDataRepository_Factory(remoteSourceProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a remote source.
   */
  public static CourseDataRepository newInstance(CourseDataRemoteSource remoteSource) {
    return new CourseDataRepository(remoteSource);
  }
}
