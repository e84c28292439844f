/*
 * Defines the callbacks a view implements to receive results from loading student info, loading
 * course purpose data and running a sensitive check; each success passes a non-null bean, and each
 * failure passes an error message that may be null.
 */
package com.cyvonex.aistudy.center.edit.inter;

import com.melderio.cyvonex.engine.account.bean.StudentInfoBean;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.business.bean.CheckResultBean;
import com.cyvonex.aistudy.center.bean.EditCoursePurposeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EditInfoInter extends MVPBaseInter {

    void onUserInfoSuccess(@NotNull StudentInfoBean studentInfoBean);

    void onUserInfoError(@Nullable String errorMsg);

    void onCoursePurposeSuccess(@NotNull EditCoursePurposeBean editCoursePurposeBean);

    void onSensitiveCheckSuccess(@NotNull CheckResultBean checkResultBean);

    void onError(@Nullable String errorMsg);
}
