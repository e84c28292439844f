/*
 * Fills the activity's routed fields from its launch intent. inject reads the "lessonId" and
 * "from" extras into lessonId and entrySource, and an absent extra becomes null.
 */
package com.cyvonex.aistudy.gongteacher.presentation.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `GongTeacherActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than GongTeacherActivity fails this cast with a ClassCastException.
        val substitute = target as GongTeacherActivity
        substitute.lessonId = substitute.intent.getStringExtra("lessonId")
        substitute.entrySource = substitute.intent.getStringExtra("from")
    }
}
