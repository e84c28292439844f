package com.cyvonex.aistudy.center.bean

import androidx.annotation.Keep
import com.melderio.cyvonex.engine.business.bean.ChatData

/**
 * Both lists may be null.
 */
@Keep
data class EditCoursePurposeBean(
    val grades: List<EditGradesBean>?,
    val purposeData: List<ChatData.ChatDataDetail.CollectDataDTO>?
)
