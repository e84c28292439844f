/*
 * An ARouter injector: when inject is called, it copies the "url" string extra from a
 * PayActivity's launching intent into that activity's url field.
 */
package com.cyvonex.payment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 为PayActivity注入url参数
class `PayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject gets anything other than a PayActivity.
        val substitute = target as PayActivity
        substitute.url = substitute.intent.getStringExtra("url")
    }
}
