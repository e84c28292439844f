/*
 * Holds the account module's global settings: the appId, channel and client identifiers, the
 * adult-registration check flag, the environment choice and fixed host URL constants. Callers may
 * assign the identifiers directly; init then fills only the ones still empty from the
 * application's manifest meta-data and checks that appId and channelId are present. A missing
 * value throws in debug mode and is only logged otherwise, so init must run after any direct
 * assignments that should win.
 */
package cn.com.cyvonex.engine.suits.vklogincore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

object AccountConfig {

    const val HOST_ONLINE = "https://api.edu-platform.example/pub/union-account/"
    const val HOST_PRE    = "http://pre-api.edu-platform.example/pub/union-account/"
    const val HOST_STAGE  = "http://test-api.edu-platform-qa.example/pub/union-account/"

    const val HOST_ONLINE_PX = "https://account.edu-platform.example/rest/ucaccount/"
    const val HOST_PRE_PX    = "https://pre-account.edu-platform.example/rest/ucaccount/"
    const val HOST_STAGE_PX  = "http://stage-account.edu-platform-qa.example/rest/ucaccount/"


    /*** debug模式下配置缺失时直接抛出异常 */
    private var mIsDebug : Boolean = false

    /** dk client id */
    const val DK_APP_ID = "DK_APP_ID_PLACEHOLDER"

    /** appid,平台标识 */
    var appId :String = ""
        set(value) {
            // The empty check runs on every assignment, including the ones init makes. An empty
            // value is still stored when it is only logged.
            if (TextUtils.isEmpty(value)){
                if (mIsDebug){
                    throw IllegalArgumentException("the appId for AccountConfig can not be null.")
                }else{
                    Log.e("vklogin","the appId for AccountConfig can not be null.")
                }
            }
            field = value
        }

    /**channel ID*/
    var channelId : String = ""
        set(value) {
            if (TextUtils.isEmpty(value)){
                if (mIsDebug){
                    throw IllegalArgumentException("the channelId for AccountConfig can not be null.")
                }else{
                    Log.e("vklogin","the channelId for AccountConfig can not be null.")
                }
            }
            field = value
        }

    /**Channel Name*/
    var channelName : String = ""

    /**clientId*/
    var clientId : String = ""

    /**是否检测成人注册*/
    var needCheckAdult : Boolean = true


    /**
     * Defaults to the online environment until a caller reassigns it.
     */
    var env : ENV = ENV.ONLIN

    /**
     * mIsDebug is set first so the setters called below already know whether to throw or log.
     */
    internal fun init(context : Context , debug : Boolean ){
        mIsDebug = debug
        val info = context.packageManager.getApplicationInfo(context.packageName
                , PackageManager.GET_META_DATA)
        val metaData = info.metaData ?: Bundle()
        // A value already set is kept. Otherwise the meta-data entry is read as Any and turned
        // into a string, so a numeric entry such as 1001 becomes "1001". A missing key gives "",
        // which in debug mode makes the appId setter throw before the combined check below is
        // reached.
        this.appId = if (TextUtils.isEmpty(this.appId)) metaData.get("account_app_id")?.toString() ?: "" else this.appId
        this.channelId = if (TextUtils.isEmpty(this.channelId)) metaData.get("channel_id")?.toString() ?: "" else this.channelId
        this.channelName = if (TextUtils.isEmpty(this.channelName)) metaData.get("channel_name")?.toString() ?: "" else this.channelName
        this.clientId = if (TextUtils.isEmpty(this.clientId)) metaData.get("client_id")?.toString() ?: "" else this.clientId
        // This check only matters in release mode, where the setters log instead of throwing.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.channelId)){
            if (mIsDebug){
                throw  IllegalArgumentException("the appId or channelId for AccountConfig can not be null.")
            }else{
                Log.e("vklogin","the appId or channelId for AccountConfig can not be null.")
            }
        }
    }

    enum  class ENV { ONLIN , PRE , STAGE }

}
