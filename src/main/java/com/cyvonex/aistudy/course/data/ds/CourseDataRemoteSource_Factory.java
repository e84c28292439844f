/*
 * Dagger factory that builds a CourseDataRemoteSource from a RestService provider; create wraps
 * the provider in a new factory, and get pulls a service and hands it to newInstance.
 */
package com.cyvonex.aistudy.course.data.ds;

import com.cyvonex.aistudy.course.data.net.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseDataRemoteSource_Factory implements Factory<CourseDataRemoteSource> {
  public final Provider<RestService> restServiceProvider;

  public CourseDataRemoteSource_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public CourseDataRemoteSource get() {
    // The service is fetched on every call rather than when the factory is built, so each call
    // yields a new remote source from the provider's current result.
    return newInstance(restServiceProvider.get());
  }

  public static CourseDataRemoteSource_Factory create(
      Provider<RestService> restServiceProvider) {
    return new CourseDataRemoteSource_Factory(restServiceProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a RestService.
   */
  public static CourseDataRemoteSource newInstance(RestService restService) {
    return new CourseDataRemoteSource(restService);
  }
}
