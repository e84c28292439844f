/*
 * Copies the "topic" and "from" strings from the fragment's argument bundle into its public fields
 * when inject is given a CustomCourseFragment; the arguments must be set beforehand, since a null
 * bundle throws here.
 */
package com.cyvonex.aistudy.course.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomCourseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomCourseFragment substitute = (CustomCourseFragment)target;
    substitute.topic = substitute.getArguments().getString("topic");
    substitute.from = substitute.getArguments().getString("from");
  }
}
