/*
 * Dagger factory for the GongRestService of GongTeacherModule. The factory carries the Singleton
 * scope tag, yet every get() calls the module again, because this class keeps no instance of its
 * own.
 */
package gongteachermodule;

import di.GongTeacherModule;

import com.cyvonex.aistudy.gongteacher.data.net.GongRestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GongTeacherRestServiceFactory implements Factory<GongRestService> {
  public final GongTeacherModule module;

  public GongTeacherRestServiceFactory(GongTeacherModule module) {
    this.module = module;
  }

  @Override
  public GongRestService get() {
    // No cache here: two calls to get() mean two calls to the module.
    return provideRestService(module);
  }

  public static GongTeacherRestServiceFactory create(GongTeacherModule module) {
    return new GongTeacherRestServiceFactory(module);
  }

  public static GongRestService provideRestService(GongTeacherModule module) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRestService());
  }
}
