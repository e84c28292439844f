/*
 * Lists the business sites, each with a short code that toString returns lowercased.
 */
package com.melderio.cyvonex.engine.base.site

enum class BusinessSiteEnum(val code: String) {

    GLOBAL("hk"),
    KOREA("k2"),
    JAPAN("jp"),
    TAIWAN("tw"),
    UAE("ae"),
    TIGER_SCHOOL("ts");


    override fun toString(): String {

        return code.lowercase()
    }


}
