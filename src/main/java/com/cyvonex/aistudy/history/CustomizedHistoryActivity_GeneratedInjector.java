/*
 * Hilt entry point in the activity component; Hilt_CustomizedHistoryActivity casts its component
 * to this type to inject a CustomizedHistoryActivity's fields.
 */
package com.cyvonex.aistudy.history;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CustomizedHistoryActivity.class)
public interface CustomizedHistoryActivity_GeneratedInjector {
  void injectCustomizedHistoryActivity(CustomizedHistoryActivity activity);
}
