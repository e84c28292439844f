/*
 * Registers HistoryViewModel with Hilt's view model lookup through two Dagger modules. A binding
 * module in the view model component adds the view model to a map under its class name. A key
 * module in the activity-retained component adds the same name to a key set, so both strings must
 * stay identical.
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
    topLevelClass = HistoryViewModel.class
)
public final class HistoryViewModelHiltModules {
  private HistoryViewModelHiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HistoryViewModelBindingModule {
    private HistoryViewModelBindingModule() {
    }

    /**
     * The map key must match the string that provideKey returns below, character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyvonex.aistudy.history.viewmodels.HistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HistoryViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HistoryViewModelKeyModule {
    private HistoryViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the StringKey on bindViewModel exactly, or the key set entry no longer matches
      // the map entry.
      return "com.cyvonex.aistudy.history.viewmodels.HistoryViewModel";
    }
  }
}
