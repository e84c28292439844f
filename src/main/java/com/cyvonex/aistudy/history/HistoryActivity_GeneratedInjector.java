/*
 * Hilt entry point in the activity component; Hilt_HistoryActivity casts its component to this
 * type to inject a HistoryActivity.
 */
package com.cyvonex.aistudy.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HistoryActivity.class)
public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity activity);
}
