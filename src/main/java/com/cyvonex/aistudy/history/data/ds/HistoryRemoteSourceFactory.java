/*
 * Supplies HistoryRemoteSource instances to Dagger, built over a RestService. get resolves the
 * RestService through the provider at call time rather than at construction, and each call returns
 * a newly constructed source. newInstance performs that construction for callers that already hold
 * a RestService.
 */
package com.cyvonex.aistudy.history.data.ds;

import com.cyvonex.aistudy.history.data.net.RestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryRemoteSourceFactory implements Factory<HistoryRemoteSource> {
  public final Provider<RestService> restServiceProvider;

  public HistoryRemoteSourceFactory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public HistoryRemoteSource get() {
    return newInstance(restServiceProvider.get());
  }

  public static HistoryRemoteSourceFactory create(Provider<RestService> restServiceProvider) {
    return new HistoryRemoteSourceFactory(restServiceProvider);
  }

  public static HistoryRemoteSource newInstance(RestService restService) {
    return new HistoryRemoteSource(restService);
  }
}
