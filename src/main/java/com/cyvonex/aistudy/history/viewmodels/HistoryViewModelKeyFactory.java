/*
 * Exposes the HistoryViewModel key string as a stateless Dagger Factory. get and provideKey both
 * delegate to the key module and pass its result through Dagger's null check. create hands back
 * the single instance in InstanceHolder instead of allocating a new factory.
 */
package com.cyvonex.aistudy.history.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HistoryViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static HistoryViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(HistoryViewModelHiltModules.HistoryViewModelKeyModule.provideKey());
  }

  // Holds the shared factory instance.
  public static final class InstanceHolder {
    /**
     * Created once, on the first use of InstanceHolder, through Java's class initialization.
     */
    public static final HistoryViewModelKeyFactory INSTANCE = new HistoryViewModelKeyFactory();

    private InstanceHolder() {
    }

    public static HistoryViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
