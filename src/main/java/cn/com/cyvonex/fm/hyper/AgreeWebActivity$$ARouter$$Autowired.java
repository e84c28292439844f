/*
 * Copies the "url" intent extra into AgreeWebActivity's url field when ARouter injects that
 * activity.
 */
package cn.com.cyvonex.fm.hyper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreeWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AgreeWebActivity substitute = (AgreeWebActivity)target;
        // Leaves url null when the intent has no "url" extra.
        substitute.url = substitute.getIntent().getStringExtra("url");
    }
}
