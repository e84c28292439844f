/*
 * View contract for the course customization flow: chat replies, retry prompts, member info,
 * alerts and generation status, with a failure callback for each result. Every method except
 * showChatLoading has an empty default, so implementers override only what they handle;
 * CustomCourseFragment overrides all nine and calls the defaults for the alert and status
 * callbacks.
 */
package com.cyvonex.aistudy.course.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.services.bean.RespMemberInfo;
import com.cyvonex.aistudy.course.bean.CustomAlert;
import com.cyvonex.aistudy.course.bean.CustomStatusBean;
import com.cyvonex.aistudy.home.bean.ChatBean;

public interface ICourseView extends MVPBaseInter {

    void showChatLoading(boolean isShow);

    default void onGetChatBeanError(String message, String code) {
    }

    default void onGetChatBean(ChatBean chatBean) {
    }
    default void showRetry(@Nullable String content, boolean isShow) {

    }
    default void showMemberInfo(@NonNull RespMemberInfo memberInfo) {

    }

    default void onGetAlert(@NonNull CustomAlert customAlert) {

    }

    default void onGetAlertError(@NonNull String message, String code){

    }

    default void onGetStatus(CustomStatusBean status) {

    }

    default void onGetStatusError(String message, String code) {

    }
}
