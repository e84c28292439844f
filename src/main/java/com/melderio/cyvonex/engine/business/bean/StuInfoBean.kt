/*
 * Student profile whose fields map to same-named JSON keys through Gson SerializedName; only sex
 * is non-nullable and must be passed to the constructor, while the rest default to null.
 */
package com.melderio.cyvonex.engine.business.bean

import com.google.gson.annotations.SerializedName

data class StuInfoBean (
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("grade")
    val grade: String? = null,
    @SerializedName("purposes")
    val purposes: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null
) {
    /**
     * Two string constants, each equal to its own name.
     */
    companion object {
        const val COLLECT_INFO: String = "COLLECT_INFO"
        const val UPDATE_STUDENT: String = "UPDATE_STUDENT"
    }
}
