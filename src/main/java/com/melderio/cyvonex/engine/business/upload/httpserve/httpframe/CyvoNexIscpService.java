package com.melderio.cyvonex.engine.business.upload.httpserve.httpframe;

import com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.model.Response;
import com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.model.TokenResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 文件上传到对象存储的服务
 */
public interface CyvoNexIscpService {

    /**
     * 获取临时Key
     *
     * @param body 请求
     */
    @POST("iscp/api/v1/vos/getToken")
    Observable<Response<TokenResponse>> getToken(@Body RequestBody body);

    /**
     * 上传成功后，回调iscp平台
     *
     * @param body 请求
     */
    @POST("iscp/api/v1/vos/uploadComplete")
    Observable<Response<Map<String, String>>> uploadComplete(@Body RequestBody body);
}
