package com.cyvonex.aistudy.home.service;

import com.melderio.cyvonex.engine.business.bean.CheckResultBean;
import com.melderio.cyvonex.engine.business.bean.GuideMapBean;
import com.melderio.cyvonex.engine.business.bean.SensitiveCheckBean;
import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.cyvonex.aistudy.course.bean.CourseByLevelBean;
import com.cyvonex.aistudy.course.bean.CourseItemBean;
import com.cyvonex.aistudy.course.bean.CustomAlert;
import com.cyvonex.aistudy.course.bean.CustomStatusBean;
import com.cyvonex.aistudy.home.bean.CoursePurposeBean;
import com.cyvonex.aistudy.home.bean.ChatBean;
import com.cyvonex.aistudy.home.bean.HomeGiftBean;
import com.cyvonex.aistudy.home.bean.UpgradeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The home screen's calls. Request maps go as a JSON body, in which null values are left out.
 */
public interface HomeService {
    /** Dino's opening words, the info-collection rounds and the home cards; params "from", "source". */
    @POST("v1/home/guideMap")
    Observable<BaseResponse<GuideMapBean>> getPrologueAndMap(@Body Map<String, String> params);

    /** Dino's reply to params "chatMessage". */
    @POST("v1/home/chat")
    Observable<BaseResponse<ChatBean>> getChatData(@Body Map<String, String> params);

    @GET("v1/home/giftAlert")
    Observable<BaseResponse<HomeGiftBean>> getGiftAlert();

    @GET("v1/home/checkUpgrade")
    Observable<BaseResponse<UpgradeBean>> checkUpgrade();

    @POST("v1/home/sensitiveCheck")
    Observable<BaseResponse<CheckResultBean>> sensitiveCheck(@Body SensitiveCheckBean bean);

    // Courses (course map, custom course creation and its progress).

    /** The level tabs and grades of the user's learning purpose, with VIP state and guide texts. */
    @GET("v1/course/coursePurpose")
    Observable<BaseResponse<CoursePurposeBean>> getCoursePurpose();

    /** One page of the courses of a grade ("levelCode"), optionally only those in progress. */
    @POST("v1/course/getCourseByLevel")
    Observable<BaseResponse<CourseItemBean>> getCourseByLevel(@Body CourseByLevelBean bean);

    /** One step of the custom-course talk; params "chatMessage", "topic", "topicCode", "newbieGuide". */
    @POST("v1/customized/chat")
    Observable<BaseResponse<ChatBean>> customChat(@Body Map<String, String> params);

    /** The credit alert shown before generation starts; param "newbieGuide". */
    @POST("v1/customized/alert")
    Observable<BaseResponse<CustomAlert>> getCustomizedAlert(@Body Map<String, String> params);

    /** Starts generating a course; params "topic", "difficulty". */
    @POST("v1/customized/start")
    Observable<BaseResponse<CustomStatusBean>> customStar(@Body Map<String, String> params);

    /** The generation status of a course; param "courseSn". */
    @POST("v1/customized/status")
    Observable<BaseResponse<CustomStatusBean>> customStatus(@Body Map<String, String> params);
}
