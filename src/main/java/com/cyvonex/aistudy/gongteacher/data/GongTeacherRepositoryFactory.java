/*
 * Dagger factory that supplies a GongTeacherRepository built on a GongTeacherDataSource. Each get
 * call fetches a data source from the held provider and constructs a new repository around it
 * through newInstance. The static create method only wraps the provider and does no work until get
 * is called.
 */
package com.cyvonex.aistudy.gongteacher.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GongTeacherRepositoryFactory implements Factory<GongTeacherRepository> {
    public final Provider<GongTeacherDataSource> sourceProvider;

    public GongTeacherRepositoryFactory(Provider<GongTeacherDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override // javax.inject.Provider
    public GongTeacherRepository get() {
        return newInstance(this.sourceProvider.get());
    }

    public static GongTeacherRepositoryFactory create(Provider<GongTeacherDataSource> sourceProvider) {
        return new GongTeacherRepositoryFactory(sourceProvider);
    }

    public static GongTeacherRepository newInstance(GongTeacherDataSource dataSource) {
        return new GongTeacherRepository(dataSource);
    }
}
