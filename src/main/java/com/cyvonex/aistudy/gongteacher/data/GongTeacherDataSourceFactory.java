/*
 * Dagger factory that builds a GongTeacherDataSource from a GongRestService provider. Each call to
 * get asks the provider for a service and passes it to newInstance, so every call creates a new
 * data source. The static create method only wraps a provider, and newInstance lets code that
 * already holds a service build the source directly.
 */
package com.cyvonex.aistudy.gongteacher.data;

import com.cyvonex.aistudy.gongteacher.data.net.GongRestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GongTeacherDataSourceFactory implements Factory<GongTeacherDataSource> {
    public final Provider<GongRestService> restServiceProvider;

    public GongTeacherDataSourceFactory(Provider<GongRestService> restServiceProvider) {
        this.restServiceProvider = restServiceProvider;
    }

    @Override // javax.inject.Provider
    public GongTeacherDataSource get() {
        return newInstance(this.restServiceProvider.get());
    }

    public static GongTeacherDataSourceFactory create(Provider<GongRestService> restServiceProvider) {
        return new GongTeacherDataSourceFactory(restServiceProvider);
    }

    public static GongTeacherDataSource newInstance(GongRestService restService) {
        return new GongTeacherDataSource(restService);
    }
}
