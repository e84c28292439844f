/*
 * Hilt entry point in the activity component that injects a GongTeacherActivity's fields;
 * Hilt_GongTeacherActivity casts its component to this type to call it.
 */
package com.cyvonex.aistudy.gongteacher.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = GongTeacherActivity.class)
public interface GongTeacherActivity_GeneratedInjector {
  void injectGongTeacherActivity(GongTeacherActivity activity);
}
