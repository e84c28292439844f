package com.cyvonex.aistudy.center.service;

import com.melderio.cyvonex.engine.business.bean.CheckResultBean;
import com.melderio.cyvonex.engine.business.bean.SensitiveCheckBean;
import com.melderio.cyvonex.engine.business.bean.StuInfoBean;
import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.cyvonex.aistudy.center.bean.EditCoursePurposeBean;
import com.cyvonex.aistudy.center.bean.PersonalCenterInfoBean;
import com.cyvonex.aistudy.center.bean.SubmitInfoBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The personal centre's calls. */
public interface CenterService {
    /** The grades and learning goals the profile editor offers. */
    @GET("v1/center/coursePurpose")
    Observable<BaseResponse<EditCoursePurposeBean>> getCoursePurpose();

    @POST("v1/home/sensitiveCheck")
    Observable<BaseResponse<CheckResultBean>> sensitiveCheck(@Body SensitiveCheckBean bean);

    @POST("v1/user/submitStuInfo")
    Observable<BaseResponse<SubmitInfoBean>> submitStuInfo(@Body StuInfoBean stuInfo);

    /** The student, VIP, expert-course, coin and learning-record cards of the personal centre. */
    @GET("v1/center/info")
    Observable<BaseResponse<PersonalCenterInfoBean>> getPersonalCenterInfo();

    /** Records params "content". */
    @POST("v1/center/feedback")
    Observable<BaseResponse<Object>> submitFeedback(@Body Map<String, String> params);
}
