/*
 * Dagger factory that gets CenterService from CenterServiceModule. The module call is wrapped in
 * checkNotNullFromProvides, so a null from the module fails at once instead of being injected.
 * get() and the static provideCenterService share this path, and provideCommonService does the
 * same for CommonService.
 */
package membermodule;

import app.di.center.CenterServiceModule;

import com.cyvonex.aistudy.center.service.CenterService;
import com.melderio.cyvonex.engine.business.services.CommonService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The member module's two singleton services, as the component reads them: CenterService and the
 * CommonService that MemberRemoteDataSource takes.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CenterServiceFactory implements Factory<CenterService> {
  public final CenterServiceModule module;

  public CenterServiceFactory(CenterServiceModule module) {
    this.module = module;
  }

  /**
   * The module is called again on every get(), because this class keeps no instance of its own.
   */
  @Override
  public CenterService get() {
    return provideCenterService(module);
  }

  public static CenterServiceFactory create(CenterServiceModule module) {
    return new CenterServiceFactory(module);
  }

  public static CenterService provideCenterService(CenterServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCenterService());
  }

  public static CommonService provideCommonService(CenterServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCommonService());
  }
}
