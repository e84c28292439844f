/*
 * Declares the login module's HTTP calls as a Retrofit interface: region list, SMS codes, token
 * login and sign-up, password login, password reset, third-party authorization, account sign-up
 * and verify-code login. Each call returns an RxJava Observable of BaseModel wrapping the payload,
 * and the request is built from the annotations only when a caller obtains and subscribes to it.
 * Every call sends appId as a query parameter. Most calls also take a nullable countryCode, which
 * Retrofit leaves out of the URL when null. The path strings are repeated as constants on the
 * interface and on Companion.
 */
package cn.com.cyvonex.engine.suits.vklogincore.net;

import cn.com.cyvonex.engine.suits.vklogincore.data.RegionBean;
import cn.com.cyvonex.engine.suits.vklogincore.internal.LoginResult;

import java.util.List;
import java.util.Map;

import rx.Observable;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录模块接口
 */
public interface NetService {

    /**
     * Points at the single Companion instance, so the path constants can be read through Companion
     * as well as directly on the interface.
     */
    static final NetService.Companion Companion = NetService.Companion.$$INSTANCE;

    /**
     * The request annotations repeat these literals instead of referencing the constants, so
     * changing a path means editing the annotation, this constant and the Companion copy together.
     * The region list call may send a null appId, in which case the query parameter is omitted.
     */
    @NotNull
    static final String getRegionList = "api/international/getList";
    /**
     * The matching call posts username and an int type as form fields, while appId and countryCode
     * travel in the query string of the POST.
     */
    @NotNull
    static final String getSmsCode = "account/verifycode/appLoginOrRegister/sms";
    /**
     * Same request shape as the login-or-register SMS call, differing only in the path.
     */
    @NotNull
    static final String getSmsCodeForForgetPassword = "account/verifycode/appForgetPassword/sms";
    /**
     * The caller builds the JSON RequestBody itself; the parameter named type is sent as the appId
     * query value.
     */
    @NotNull
    static final String loginWithToken = "account/login/oneLogin";
    /**
     * Uses the same body and appId shape as the token login call.
     */
    @NotNull
    static final String signUpWithToken = "account/register/appOneSignUp";
    /**
     * The password login and reset calls add a nullable countryCode query parameter on top of the
     * JSON body and appId.
     */
    @NotNull
    static final String loginWithPwd = "account/login/appLogin";
    @NotNull
    static final String forgetPassword = "account/password/appForgetPassword";
    /**
     * The matching call declares no Content-Type header, so the media type comes from the
     * RequestBody the caller passes.
     */
    @NotNull
    static final String appThirdPartAuthorizeLogin = "account/mutilbusiness/thirdPartAuthorizeLogin";
    /**
     * The matching call form-encodes each map entry as a field; Retrofit rejects a null key or
     * value in that map with an IllegalArgumentException.
     */
    @NotNull
    static final String appAccountSignUp = "account/register/appAccountSignUp";
    /**
     * Like third-party login, this call sets no explicit headers and relies on the body's own
     * media type.
     */
    @NotNull
    static final String appAccountLoginByVerifyCode = "account/login/appAccountLoginByVerifyCode";

    /**
     * 获取国家列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("api/international/getList")
    @NotNull
    Observable<BaseModel<List<RegionBean>>> getRegionList(
            @Query("appId") @Nullable String appId
    );

    /**
     * 根据国家和手机号区获取验证码
     */
    @FormUrlEncoded
    @POST("account/verifycode/appLoginOrRegister/sms")
    @NotNull
    Observable<BaseModel<String>> getSmsCode(
            @Field("username") @NotNull String phoneNumber,
            @Field("type") int type,
            @Query("appId") @NotNull String appId,
            @Query("countryCode") @Nullable String countryCode
    );

    /**
     * 需要根据国家CountryCode 获取验证码
     */
    @FormUrlEncoded
    @POST("account/verifycode/appForgetPassword/sms")
    @NotNull
    Observable<BaseModel<String>> getSmsCodeForForgetPassword(
            @Field("username") @NotNull String phoneNumber,
            @Field("type") int type,
            @Query("appId") @NotNull String appId,
            @Query("countryCode") @Nullable String countryCode
    );

    /**
     * 根据一键登录Token获取用户信息
     *
     * @param jsonObject jsonObject
     * @param type       appId
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/login/oneLogin")
    @NotNull
    Observable<BaseModel<LoginResult>> loginWithToken(
            @Body @NotNull RequestBody jsonObject,
            @Query("appId") @NotNull String type
    );

    /**
     * 根据一键登录Token注册
     *
     * @param jsonObject json
     * @param type       appId
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/register/appOneSignUp")
    @NotNull
    Observable<BaseModel<LoginResult>> signUpWithToken(
            @Body @NotNull RequestBody jsonObject,
            @Query("appId") @NotNull String type
    );

    /**
     * 手机密码登录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/login/appLogin")
    @NotNull
    Observable<BaseModel<LoginResult>> loginWithPwd(
            @Body @NotNull RequestBody jsonObject,
            @Query("appId") @NotNull String type,
            @Query("countryCode") @Nullable String countryCode
    );

    /**
     * 忘记密码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("account/password/appForgetPassword")
    @NotNull
    Observable<BaseModel<LoginResult>> forgetPassword(
            @Body @NotNull RequestBody jsonObject,
            @Query("appId") @NotNull String type,
            @Query("countryCode") @Nullable String countryCode
    );

    /**
     * 第三方授权登录
     */
    @POST("account/mutilbusiness/thirdPartAuthorizeLogin")
    @NotNull
    Observable<BaseModel<LoginResult>> appThirdPartAuthorizeLogin(
            @Body @NotNull RequestBody json,
            @Query("appId") @NotNull String type
    );

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("account/register/appAccountSignUp")
    @NotNull
    Observable<BaseModel<LoginResult>> appAccountSignUp(
            @FieldMap @NotNull Map<String, Object> parameter,
            @Query("appId") @NotNull String appId,
            @Query("countryCode") @Nullable String countryCode
    );

    /**
     * 验证码登录
     */
    @POST("account/login/appAccountLoginByVerifyCode")
    @NotNull
    Observable<BaseModel<LoginResult>> appAccountLoginByVerifyCode(
            @Body @NotNull RequestBody json,
            @Query("appId") @NotNull String appId,
            @Query("countryCode") @Nullable String countryCode
    );

    /**
     * Holds the same path constants as the interface, plus a single instance reachable through
     * NetService.Companion.
     */
    public static final class Companion {
        @NotNull
        public static final String getRegionList = "api/international/getList";
        @NotNull
        public static final String getSmsCode = "account/verifycode/appLoginOrRegister/sms";
        @NotNull
        public static final String getSmsCodeForForgetPassword = "account/verifycode/appForgetPassword/sms";
        @NotNull
        public static final String loginWithToken = "account/login/oneLogin";
        @NotNull
        public static final String signUpWithToken = "account/register/appOneSignUp";
        @NotNull
        public static final String loginWithPwd = "account/login/appLogin";
        @NotNull
        public static final String forgetPassword = "account/password/appForgetPassword";
        @NotNull
        public static final String appThirdPartAuthorizeLogin = "account/mutilbusiness/thirdPartAuthorizeLogin";
        @NotNull
        public static final String appAccountSignUp = "account/register/appAccountSignUp";
        @NotNull
        public static final String appAccountLoginByVerifyCode = "account/login/appAccountLoginByVerifyCode";

        /**
         * Created once when the class loads; the private constructor below keeps it the only
         * instance.
         */
        static final NetService.Companion $$INSTANCE = new NetService.Companion();

        private Companion() {}
    }

}
