package com.melderio.cyvonex.engine.account.service;

import com.melderio.cyvonex.engine.account.bean.LoginOutBean;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The signed-in account on the app's server, and the calls that sign in. */
public interface AccountService {
    @POST("v1/user/logout")
    Observable<BaseResponse<LoginOutBean>> loginOut();

    @GET("v1/user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /** Sends an SMS code to params "phone" (with "countryCode"). */
    @POST("v1/user/sendVerifyCode")
    Call<VerifyCodeResp> sendVerifyCode(@Body Map<String, String> params);

    /**
     * Signs in with "phone" and "verificationCode", with the one-key "loginToken", or, with
     * neither, as a visitor on this device.
     */
    @POST("v1/user/login")
    Call<CommonResponse<UserInfoBean>> login(@Body Map<String, String> params);
}
