/*
 * View callbacks for the main home screen: chat data and common guide data each get a success
 * callback, an error callback and a loading toggle, plus hooks for an upgrade dialog and a gift
 * animation.
 */
package com.cyvonex.aistudy.home.ui;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.bean.GuideMapBean;
import com.cyvonex.aistudy.home.bean.ChatBean;
import com.cyvonex.aistudy.home.bean.UpgradeBean;

public interface IMainView extends MVPBaseInter {
    void onGetChatBean(ChatBean chatBean);

    /**
     * Unlike the common-data error callback, this one also carries a business code alongside the
     * message and the showError flag.
     */
    void onGetChatBeanError(String businessCode, String errMsg, boolean showError);

    void showChatLoading(boolean isShow);

    void onGetAiCommon(GuideMapBean guideMapBean);

    void onGetAiCommonError(String errMsg, boolean showError);

    void showCommonDataLoading(boolean isShow);

    void showUpgradeDialog(UpgradeBean data);

    void showGiftLottie();
}
