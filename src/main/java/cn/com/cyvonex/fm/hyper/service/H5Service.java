package cn.com.cyvonex.fm.hyper.service;

import cn.com.cyvonex.fm.hyper.bean.EmptyResponse;
import com.melderio.cyvonex.engine.network.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.POST;

/** Account calls made for web pages through the JS bridges. */
public interface H5Service {
    /** Deletes the signed-in account. */
    @POST("v1/user/cancelAccount")
    Observable<BaseResponse<EmptyResponse>> cancelAccount();
}
