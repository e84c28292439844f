package com.melderio.cyvonex.engine.business.services;

import com.melderio.cyvonex.engine.business.bean.ReviewStatusBean;
import com.melderio.cyvonex.engine.network.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** Calls shared by several screens. */
public interface CommonService {
    @GET("v1/app/reviewStatus")
    Observable<BaseResponse<ReviewStatusBean>> getReviewStatus();
}
