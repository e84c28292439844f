/*
 * Supplies the GeneratedHistoryViewModel key string as a Dagger Factory. get and provideKey both
 * return the key module's string after Dagger's null check. create always returns the one instance
 * in InstanceHolder, since the factory holds no state.
 */
package com.cyvonex.aistudy.history.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class GeneratedHistoryViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static GeneratedHistoryViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(
        GeneratedHistoryViewModelHiltModules.GeneratedHistoryViewModelKeyModule.provideKey());
  }

  // Holds the shared factory instance.
  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded; Java initializes the holder class only on
     * its first use.
     */
    public static final GeneratedHistoryViewModelKeyFactory INSTANCE = new GeneratedHistoryViewModelKeyFactory();

    private InstanceHolder() {
    }

    public static GeneratedHistoryViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
