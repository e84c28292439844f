/*
 * Entry point that Hilt installs in the singleton component, through which that component injects
 * the application object's fields.
 */
package com.cyvonex.aistudy.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = AiStudyApp.class)
@GeneratedEntryPoint
public interface AiStudyApp_GeneratedInjector {
    void injectAiStudyApp(AiStudyApp aiStudyApp);
}
