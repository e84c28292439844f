/*
 * Defines the view callbacks for loading personal center info: success delivers a non-null
 * PersonalCenterInfoBean, and failure delivers an error message that may be null.
 */
package com.cyvonex.aistudy.center.personal.inter;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.cyvonex.aistudy.center.bean.PersonalCenterInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PersonalCenterInter extends MVPBaseInter {

    void onPersonalInfoSuccess(@NotNull PersonalCenterInfoBean personalCenterInfoBean);

    void onPersonalInfoError(@Nullable String errorMsg);

}
