/*
 * Registers GeneratedHistoryViewModel with Hilt's view model lookup through two Dagger modules
 * that must agree on one key string. The binding module, installed in the view model component,
 * puts the view model into a map keyed by its class name. The key module, installed in the
 * activity-retained component, adds that same name to a key set.
 */
package com.cyvonex.aistudy.history.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = GeneratedHistoryViewModel.class
)
public final class GeneratedHistoryViewModelHiltModules {
  private GeneratedHistoryViewModelHiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class GeneratedHistoryViewModelBindingModule {
    private GeneratedHistoryViewModelBindingModule() {
    }

    /**
     * The StringKey must equal the string returned by provideKey below; if either one changes
     * alone, the map entry and the key set entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GeneratedHistoryViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class GeneratedHistoryViewModelKeyModule {
    private GeneratedHistoryViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.cyvonex.aistudy.history.viewmodels.GeneratedHistoryViewModel";
    }
  }
}
