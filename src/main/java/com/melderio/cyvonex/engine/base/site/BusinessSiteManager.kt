/*
 * Decides which business site code the app runs under and keeps it in ObjectStore under
 * "vk_cr_code". getCurrentSite returns the stored code. On first use it stores a default: the site
 * matching the device time zone region when multi-business is supported, otherwise the global
 * code. saveSite writes a different code and then passes the code read back to every registered
 * observer, in registration order.
 */
package com.melderio.cyvonex.engine.base.site

import android.content.Context
import android.icu.util.TimeZone
import android.text.TextUtils
import app.util2.AppContext
import app.util2.Logger
import app.util2.ObjectStore

/**
 * desc   : 区域运营解决方案 控制器
 */
object BusinessSiteManager {

    private const val TAG = "BusinessSiteManager"

    const val KOREA_REGION = "KR"
    const val JAPAN_REGION = "JP"
    const val TAIWAN_REGION = "TW"
    const val UAE_REGION = "AE"

    /**
     * Canonical zone ids per region, filled by detectDefaultSite; a repeated call re-adds the same
     * ids, which the sets ignore.
     */
    private val koreaZoneIds: MutableSet<String> = mutableSetOf()
    private val japanZoneIds: MutableSet<String> = mutableSetOf()
    private val taiwanZoneIds: MutableSet<String> = mutableSetOf()


    private val uaeZoneIds: MutableSet<String> = mutableSetOf()

    private val observers: MutableList<ObserverSiteChange> = mutableListOf()


    /**
     * Membership uses equals, so an observer already present is not added again and returns false.
     */
    fun addObserver(observer: ObserverSiteChange): Boolean {

        if (!observers.contains(observer)) {
            observers.add(observer)
            return true
        }
        return false
    }

    /**
     * Any non-empty stored value wins; only an empty one triggers detection.
     */
    fun getCurrentSite(context: Context): String {
        var siteCode = ObjectStore.get<String>(context, "vk_cr_code", "")
        if (TextUtils.isEmpty(siteCode)) {
            Logger.log(TAG, "supportMultiBusiness: " + AppContext.supportMultiBusiness())
            siteCode = if (AppContext.supportMultiBusiness()) {
                detectDefaultSite().code
            } else {
                BusinessSiteEnum.GLOBAL.code
            }
            // Persisting the default makes later calls skip detection, even if the device time
            // zone changes, until saveSite overwrites it.
            ObjectStore.put(context, "vk_cr_code", siteCode)
        }
        Logger.log(TAG, "getCurrentSite $siteCode")
        return siteCode!!
    }

    /**
     * Example: default zone Asia/Seoul has region KR and is in koreaZoneIds, giving KOREA with
     * code "k2"; a zone in any unlisted region gives GLOBAL.
     */
    fun detectDefaultSite(): BusinessSiteEnum {
        val zoneIds = TimeZone.getAvailableIDs()
        for (zone in zoneIds) {
            val tz = TimeZone.getCanonicalID(zone)
            val region = TimeZone.getRegion(zone)

            when (region) {
                KOREA_REGION -> koreaZoneIds.add(tz)
                JAPAN_REGION -> japanZoneIds.add(tz)
                TAIWAN_REGION -> taiwanZoneIds.add(tz)
                UAE_REGION -> uaeZoneIds.add(tz)
            }
        }

        val sysTimezoneId = TimeZone.getDefault().id
        val sysTimeZone = TimeZone.getCanonicalID(sysTimezoneId)
        val sysRegion = TimeZone.getRegion(sysTimeZone)

        Logger.log(TAG, "getDefaultSiteBySystem sysTimeZone:$sysTimeZone sysRegion:$sysRegion")

        // A match needs both the region and the canonical zone id, and branches are tried in the
        // order Korea, Japan, Taiwan, UAE.
        val defaultSite = when {
            sysRegion == KOREA_REGION && koreaZoneIds.contains(sysTimeZone) -> {
                BusinessSiteEnum.KOREA
            }
            sysRegion == JAPAN_REGION && japanZoneIds.contains(sysTimeZone) -> {
                BusinessSiteEnum.JAPAN
            }
            sysRegion == TAIWAN_REGION && taiwanZoneIds.contains(sysTimeZone) -> {
                BusinessSiteEnum.TAIWAN
            }

            sysRegion == UAE_REGION && uaeZoneIds.contains(sysTimeZone) -> {
                BusinessSiteEnum.UAE
            }

            else -> {
                BusinessSiteEnum.GLOBAL
            }
        }
        Logger.log(TAG, "getDefaultSiteBySystem defaultSite: $defaultSite")
        return defaultSite
    }

    /**
     * on site change
     */
    fun notifySiteChanged(context: Context) {

        // Reads the stored code again so observers receive the value just saved.
        val newSite = getCurrentSite(context)
        observers.forEach { observer ->
            observer.onSiteChanged(newSite)
        }

    }

    /**
     * Returns false when the observer was not registered.
     */
    fun removeObserver(observer: ObserverSiteChange): Boolean {
        return observers.remove(observer)
    }

    /**
     * 记录站点信息并持久化
     */
    fun saveSite(
        context: Context,
        site: String
    ): Boolean {
        // When nothing is stored yet, this call first stores a default; an equal code causes no
        // write, no notification and a false result.
        if (getCurrentSite(context) == site) {
            return false
        } else {
            ObjectStore.put(context, "vk_cr_code", site)
            notifySiteChanged(context)
            return true
        }
    }

    interface ObserverSiteChange {
        fun onSiteChanged(newSite: String)
    }

}
