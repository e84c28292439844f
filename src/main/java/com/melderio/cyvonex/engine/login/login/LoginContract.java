/*
 * Defines the login pairing between presenter and view. Presenter starts SMS-code requests and
 * three kinds of login. ToView receives the results: businessFail and businessSuccess must be
 * implemented, while the loading and code callbacks have empty defaults that a view may leave
 * alone.
 */
package com.melderio.cyvonex.engine.login.login;

import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

public class LoginContract {

    public interface ToView extends MVPBaseInter {

        default void showLoading(boolean isShow) {
        }

        /**
         * Both values may be null; the presenter also passes empty strings when a response carries
         * no usable data.
         */
        void businessFail(@Nullable String errorCode, @Nullable String msg);

        void businessSuccess(UserInfoBean userInfo);

        default void getCodeSuccess(VerifyCodeResp.DataBean data) {
        }

        default void getCodeFail(@Nullable String errorCode, @Nullable String msg) {
        }
    }

    public interface Presenter {

        void getSmsCode(String contryCode, String phone);

        void loginWithToken(String loginToken);

        void loginByVerify(String contryCode,String phone, String verificationCode);

        void loginByDeviceId();
    }
}
