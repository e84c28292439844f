/*
 * Registers LessonListViewModel with Hilt's ViewModel support in two halves. One module binds the
 * class into the ViewModel map of the ViewModelComponent, keyed by its fully qualified name. The
 * other adds that same name to the key set in the ActivityRetainedComponent, which Hilt reads to
 * know the ViewModel is injectable. The two strings must stay identical to each other and to the
 * class's fully qualified name.
 */
package com.cyvonex.aistudy.course.viewmodules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = LessonListViewModel.class
)
public final class LessonListHiltModules {
  /**
   * Only holds the nested modules and cannot be instantiated from outside.
   */
  private LessonListHiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class LessonListViewModelBindsModule {
    private LessonListViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyvonex.aistudy.course.viewmodules.LessonListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LessonListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LessonListViewModelKeyModule {
    private LessonListViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideLessonListViewModelKey() {
      return "com.cyvonex.aistudy.course.viewmodules.LessonListViewModel";
    }
  }
}
