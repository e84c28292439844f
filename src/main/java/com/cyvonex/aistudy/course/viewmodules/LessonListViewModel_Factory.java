/*
 * Builds LessonListViewModel instances for Dagger. The factory keeps providers for the repository
 * and the saved-state handle. Each get call asks both providers for their current values,
 * repository first, then passes them to the ViewModel constructor.
 */
package com.cyvonex.aistudy.course.viewmodules;

import androidx.lifecycle.SavedStateHandle;

import com.cyvonex.aistudy.course.data.CourseDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonListViewModel_Factory implements Factory<LessonListViewModel> {
  public final Provider<CourseDataRepository> repositoryProvider;

  public final Provider<SavedStateHandle> handleProvider;

  public LessonListViewModel_Factory(Provider<CourseDataRepository> repositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public LessonListViewModel get() {
    return newInstance(repositoryProvider.get(), handleProvider.get());
  }

  public static LessonListViewModel_Factory create(
      Provider<CourseDataRepository> repositoryProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new LessonListViewModel_Factory(repositoryProvider, handleProvider);
  }

  /**
   * Constructs the ViewModel directly from already-resolved arguments, so callers that already
   * hold the dependencies can skip the providers; get also goes through here.
   */
  public static LessonListViewModel newInstance(CourseDataRepository repository,
      SavedStateHandle handle) {
    return new LessonListViewModel(repository, handle);
  }
}
