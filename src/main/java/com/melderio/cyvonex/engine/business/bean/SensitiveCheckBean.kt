/*
 * Holds one text or a list of texts, both defaulting to null.
 */
package com.melderio.cyvonex.engine.business.bean

data class SensitiveCheckBean (
    val text: String? = null,
    val textList: List<String>? = null
)
