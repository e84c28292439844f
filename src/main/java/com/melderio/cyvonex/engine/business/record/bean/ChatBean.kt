/*
 * Models one chat bubble: the constructor fixes its type (robot, user, suggestion or done), while
 * the mutable fields track display mode, progress, playback and function state as Int codes from
 * the companion object.
 */
package com.melderio.cyvonex.engine.business.record.bean

import androidx.annotation.Keep

@Keep
class ChatBean(var type:Int) {

    /**
     * Each group of codes belongs to one field, so compare a value only within its own group,
     * since FUN_STATUS_LOADING and PLAY_STATUS_PLAY are both 1.
     */
    companion object {

        const val TYPE_ROBOT = 0        //机器人

        const val TYPE_USER = 1 //用户

        const val TYPE_SUGGESTION = 2 //建议

        const val TYPE_DONE = 3 //结束


        const val PROGRESS_STATUS_COMMON = 100 //正常状态

        const val PROGRESS_STATUS_ERROR_FILTER = 101 //语音识别异常

        const val PROGRESS_STATUS_ERROR_REFRESH = 102 //请求异常

        const val PROGRESS_STATUS_ERROR_GRAY = 103 //菜单全部置灰

        const val PROGRESS_STATUS_LOADING = 104 //loading

        const val FUN_STATUS_COMMON = 3 //选择完毕 展示

        const val FUN_STATUS_LOADING = 1 //loading

        const val FUN_STATUS_ERROR = 2 //请求异常

        const val FUN_STATUS_DEFAULT = -1 //默认


        const val CONTENT_STATUS_COMMON_VOICE = 10 //展示语音

        const val CONTENT_STATUS_COMMON_TEXT = 11 //展示文字


        const val PLAY_STATUS_PLAY = 1 //播放中

        const val PLAY_STATUS_PAUSE = 0 //暂停
    }
    /**
     * Starts in voice display; CONTENT_STATUS_COMMON_TEXT is the text alternative.
     */
    var contentStatus = CONTENT_STATUS_COMMON_VOICE

    //进度条状态
    var progressStatus = PROGRESS_STATUS_COMMON

    /**
     * Defaults to -1 but is nullable, so null differs from unset.
     */
    var dataId: Int? = -1

    //用户说的展示
    var showMessage:String ?= null

    //是否展示翻译
    var showTranslate: Boolean = false

    //气泡数据
    var chatData = ChatData()

    //功能
    var translateBean = AiFunctionListBean()

    //tts 播放状态
    var ttsPlayerStatus = PLAY_STATUS_PAUSE

    //用户声音 播放状态
    var userPlayerStatus = PLAY_STATUS_PAUSE

    var needPlay:Boolean = false

    var asrPath:String ?= null


}
