package com.cyvonex.aistudy.gongteacher.data.bean

/**
 * 推荐回复
 */
data class RecommendRelyItem(
    override val type: Int = 3,
    val recommend: List<String>,
) : GongChatItem(type)
