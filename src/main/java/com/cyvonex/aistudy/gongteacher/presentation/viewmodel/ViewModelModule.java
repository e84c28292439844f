/*
 * Registers GongTeacherViewModel with Hilt in two matching halves. BindsModule, installed in the
 * view model component, puts the view model into Hilt's view model map under its fully qualified
 * class name. KeySetModule, installed in the activity-retained component, adds that same name to
 * Hilt's key set. The two strings must stay identical for the map entry and the key to line up.
 */
package com.cyvonex.aistudy.gongteacher.presentation.viewmodel;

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

@OriginatingElement(topLevelClass = GongTeacherViewModel.class)
public final class ViewModelModule {
  /**
   * Private constructor, since the class only groups the two nested modules.
   */
  private ViewModelModule() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindGongTeacherViewModel(GongTeacherViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    private KeySetModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKeySet() {
      // Must stay equal to the StringKey on bindGongTeacherViewModel above.
      return "com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel";
    }
  }
}
