/*
 * Reads the "showClose" boolean extra from an AccountAppActivity's launch intent into its
 * showClose field when ARouter injects that activity.
 */
package com.melderio.cyvonex.engine.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountAppActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountAppActivity substitute = (AccountAppActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves showClose as
    // it was.
    substitute.showClose = substitute.getIntent().getBooleanExtra("showClose", substitute.showClose);
  }
}
