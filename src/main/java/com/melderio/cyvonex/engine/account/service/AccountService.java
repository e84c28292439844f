package com.melderio.cyvonex.engine.account.service;

import com.melderio.cyvonex.engine.account.bean.LoginOutBean;
import com.melderio.cyvonex.engine.account.bean.UserInfoBean;
import com.melderio.cyvonex.engine.network.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The signed-in account on the app's server. */
public interface AccountService {
    @POST("v1/user/logout")
    Observable<BaseResponse<LoginOutBean>> loginOut();

    @GET("v1/user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();
}
