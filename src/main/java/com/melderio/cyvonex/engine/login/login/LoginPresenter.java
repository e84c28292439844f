/*
 * Sends the SMS-code and login requests for an attached view and reports the results back to it.
 * The three login methods each build a sorted parameter map, adding the session channel only when
 * it is non-empty, and all of them go through postLogin. postLogin saves the account and calls
 * businessSuccess when a response carries data, and otherwise calls businessFail. The latest call
 * of each kind is kept in a field so that onDestroy can cancel it.
 */
package com.melderio.cyvonex.engine.login.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import app.util2.Logger;

import login.theme.AppSession;

import java.util.TreeMap;

import callback.ActivityLifecycleAdapter;

import retrofit2.Call;
import retrofit2.Response;

import api.SubscriptionListKt;

public class LoginPresenter extends MVPBasePresenter<LoginContract.ToView> implements LoginContract.Presenter {
    public static final String TAG = "a";

    /**
     * Each new request overwrites this field, so only the most recent login call can be cancelled.
     */
    public Call<CommonResponse<UserInfoBean>> userInfoCall;
    public Call<VerifyCodeResp> verifyCodeCall;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the last stored call of each kind so it does not run on after destruction;
        // earlier calls that were overwritten in these fields are not reached.
        cancelCall(userInfoCall);
        cancelCall(verifyCodeCall);
    }

    @Override
    public void getSmsCode(String contryCode, String phone) {
        if (getView() != null) {
            getView().showLoading(true);
        }

        // A TreeMap keeps the keys sorted, so countryCode always comes before phone regardless of
        // the order they are inserted.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("countryCode", contryCode);

        verifyCodeCall = SubscriptionListKt.sendVerifyCode(params);
        verifyCodeCall.enqueue(new ActivityLifecycleAdapter<VerifyCodeResp>() {
            @Override
            public void onResponse(Call<VerifyCodeResp> call, Response<VerifyCodeResp> response) {
                // If the view has detached, the result is dropped and the loading state is left as
                // it was.
                if (getView() == null) {
                    return;
                }
                getView().showLoading(false);

                LoginContract.ToView view = getView();
                VerifyCodeResp verifyCode = response.body();
                if (view != null && verifyCode != null && verifyCode.getData() != null) {
                    view.getCodeSuccess(verifyCode.getData());
                } else {
                    // A body without data goes through this adapter's own onFailure with an empty
                    // code and the text data error, so the view sees getCodeFail.
                    onFailure("", "data error");
                }
            }

            @Override
            public void onFailure(@NonNull String errorCode, @NonNull String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showLoading(false);

                LoginContract.ToView view = getView();
                if (view != null) {
                    view.getCodeFail(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void loginByDeviceId() {
        // Only the channel is sent, and only when it is set; with no channel the map passed to
        // postLogin is empty.
        TreeMap<String, String> params = new TreeMap<>();
        String channel = AppSession.instance.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }

        postLogin(params);
    }

    @Override
    public void loginByVerify(String contryCode,String phone, String verificationCode) {
        TreeMap<String, String> params = new TreeMap<>();
        String channel = AppSession.instance.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }
        params.put("countryCode", contryCode);
        params.put("phone", phone);
        params.put("verificationCode", verificationCode);

        postLogin(params);
    }

    @Override
    public void loginWithToken(String loginToken) {
        // A null or empty token is logged and dropped without any view callback, so loading is
        // never shown for it.
        if (TextUtils.isEmpty(loginToken)) {
            Logger.log(TAG, "loginWithToken token is empty.");
            return;
        }

        TreeMap<String, String> params = new TreeMap<>();
        params.put("loginToken", loginToken);
        String channel = AppSession.instance.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }

        postLogin(params);
    }

    /**
     * Any exception during saving is logged and swallowed, so the caller still goes on to call
     * businessSuccess after a failed save.
     */
    public final void saveAccountInfo(UserInfoBean accountInfo) {
        try {
            Logger.log(TAG, "userid:data.userId");
            AccountManager.getInstance().saveLoginInfo(accountInfo);
        } catch (Exception e) {
            Logger.log(TAG, "saveAccountInfo error:" + e.getLocalizedMessage());
        }
    }

    public final void postLogin(TreeMap<String, String> params) {
        // Loading is turned on here; each callback path below turns it off only while the view is
        // still attached.
        if (getView() != null) {
            getView().showLoading(true);
        }

        userInfoCall = SubscriptionListKt.login(params);
        userInfoCall.enqueue(new ActivityLifecycleAdapter<CommonResponse<UserInfoBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<UserInfoBean>> call, Response<CommonResponse<UserInfoBean>> response) {
                if (getView() == null) {
                    return;
                }
                getView().showLoading(false);

                try {
                    LoginContract.ToView view = getView();
                    // Success needs an HTTP 2xx response, a body, and non-null data; any other
                    // case falls through to onFailure with empty strings, so the view gets
                    // businessFail.
                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        UserInfoBean accountInfo = response.body().getData();
                        saveAccountInfo(accountInfo);
                        view.businessSuccess(accountInfo);
                        return;
                    }
                } catch (Exception e) {
                    // This is reached when reading the response or businessSuccess throws; the
                    // return is then skipped, so the onFailure call below also sends businessFail
                    // to the same view.
                    Logger.log(TAG, "loginWithToken error:" + e.getLocalizedMessage());
                }

                onFailure("", "");
            }

            @Override
            public void onFailure(@NonNull String errorCode, @NonNull String msg) {
                super.onFailure(errorCode, msg);
                if (getView() == null) {
                    return;
                }
                getView().showLoading(false);

                LoginContract.ToView view = getView();
                if (view != null) {
                    view.businessFail(errorCode, msg);
                }
            }
        });
    }
}
