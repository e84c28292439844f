/*
 * Implements ARouter's ISyringe for OpenUrlActivity: inject looks up the SerializationService,
 * casts the target to OpenUrlActivity and copies the intent's "url" string extra into its url
 * field.
 */
package cn.com.cyvonex.fm.hyper

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OpenUrlActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as OpenUrlActivity
        substitute.url = substitute.intent.getStringExtra("url")
    }
}
