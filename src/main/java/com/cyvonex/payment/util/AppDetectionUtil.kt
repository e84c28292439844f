/*
 * Reports whether given packages are installed and what version they are, either by querying
 * PackageManager for package info or by resolving intents. Every method catches its lookup failure
 * and returns a fallback of false, -1 or null instead of throwing, so callers can branch without
 * try blocks.
 */
package com.cyvonex.payment.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

/**
 * 应用检测工具类
 * 用于检测支付宝、微信等第三方应用是否安装
 */
object AppDetectionUtil {
    
    // 支付宝包名
    const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"
    
    // 微信包名
    const val WECHAT_PACKAGE = "com.tencent.mm"
    
    /**
     * 检测支付宝是否安装
     */
    fun isAlipayInstalled(context: Context): Boolean {
        return isAppInstalled(context, ALIPAY_PACKAGE)
    }
    
    /**
     * 检测微信是否安装
     */
    fun isWeChatInstalled(context: Context): Boolean {
        return isAppInstalled(context, WECHAT_PACKAGE)
    }
    
    /**
     * 检测应用是否安装
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            val packageManager = context.packageManager
            // The returned info is discarded; only whether this lookup throws
            // NameNotFoundException decides the result.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    
    /**
     * 检测应用是否可以被打开
     * 通过检查Intent是否能打开应用
     */
    fun canOpenAlipay(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                // This looks for any activity that handles the URI scheme rather than a particular
                // package, so any installed app that registers the scheme makes the result true.
                data = Uri.parse("alipays://")
            }
            intent.resolveActivity(context.packageManager) != null
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 检测微信是否可以被打开
     */
    fun canOpenWeChat(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("weixin://")
            }
            intent.resolveActivity(context.packageManager) != null
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 获取应用版本号
     */
    fun getAppVersionCode(context: Context, packageName: String): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists only from API 28; older releases expose just the int
            // versionCode, which is widened so both branches return Long, and -1 means the package
            // was not found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            -1L
        }
    }
    
    /**
     * 获取应用版本名称
     */
    fun getAppVersionName(context: Context, packageName: String): String? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
    
    /**
     * 检查应用是否可以通过Intent启动
     */
    fun isAppInstalledByIntent(context: Context, packageName: String): Boolean {
        // The result is non-null only when the package declares a launch entry point, so an
        // installed app without one still yields false here, unlike isAppInstalled.
        return context.packageManager.getLaunchIntentForPackage(packageName) != null
    }
}
