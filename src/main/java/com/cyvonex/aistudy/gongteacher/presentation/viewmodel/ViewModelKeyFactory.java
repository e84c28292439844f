/*
 * Dagger factory for the view model key string. The key comes from KeySetModule.provideKeySet, and
 * a null result is rejected by checkNotNullFromProvides. Because the factory holds no state,
 * create returns a single shared instance.
 */
package com.cyvonex.aistudy.gongteacher.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static ViewModelKeyFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(ViewModelModule.KeySetModule.provideKeySet());
  }

  /**
   * The holder idiom builds INSTANCE only when this class is first used. Java's class
   * initialization makes that creation thread-safe without locking.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();

    private InstanceHolder() {
    }

    public static ViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
