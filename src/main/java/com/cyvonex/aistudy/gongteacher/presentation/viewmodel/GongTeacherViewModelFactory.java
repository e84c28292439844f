/*
 * Dagger factory for GongTeacherViewModel. get asks the provider for a repository on every call
 * and passes it to newInstance, so each call returns a new view model. create and newInstance let
 * callers build the factory or the model directly.
 */
package com.cyvonex.aistudy.gongteacher.presentation.viewmodel;

import com.cyvonex.aistudy.gongteacher.data.GongTeacherRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GongTeacherViewModelFactory implements Factory<GongTeacherViewModel> {
  public final Provider<GongTeacherRepository> repositoryProvider;

  public GongTeacherViewModelFactory(Provider<GongTeacherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GongTeacherViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GongTeacherViewModelFactory create(
      Provider<GongTeacherRepository> repositoryProvider) {
    return new GongTeacherViewModelFactory(repositoryProvider);
  }

  public static GongTeacherViewModel newInstance(GongTeacherRepository repository) {
    return new GongTeacherViewModel(repository);
  }
}
