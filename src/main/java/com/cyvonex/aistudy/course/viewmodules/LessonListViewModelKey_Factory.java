/*
 * Supplies the Hilt key string for LessonListViewModel as a Dagger Factory. get and newInstance
 * both call the key module's provider and reject a null result. create hands out one shared
 * factory kept in a nested class.
 */
package com.cyvonex.aistudy.course.viewmodules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LessonListViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static LessonListViewModelKey_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String newInstance() {
    return Preconditions.checkNotNullFromProvides(LessonListHiltModules.LessonListViewModelKeyModule.provideLessonListViewModelKey());
  }

  /**
   * Java initialises this holder on first use, so the single instance is created lazily.
   */
  public static final class InstanceHolder {
    public static final LessonListViewModelKey_Factory INSTANCE = new LessonListViewModelKey_Factory();

    private InstanceHolder() {
    }

    public static LessonListViewModelKey_Factory getInstance() {
      return INSTANCE;
    }
  }
}
