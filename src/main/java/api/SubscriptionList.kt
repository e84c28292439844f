package api

import cn.com.cyvonex.engine.suits.vklogincore.gt3.CaptchaCheckInterceptor
import com.melderio.cyvonex.engine.account.bean.UserInfoBean
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp
import com.melderio.cyvonex.engine.account.service.AccountService
import com.melderio.cyvonex.engine.network.response.CommonResponse
import http.ServiceFactory
import network.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Call
import java.util.TreeMap

/**
 * The sign-in calls of the account API on the common host. They run through the login core's
 * captcha check, which answers the server's captcha demand before the request is retried.
 */
fun sendVerifyCode(params: TreeMap<String, String>): Call<VerifyCodeResp> =
    loginService().sendVerifyCode(params)

fun login(params: TreeMap<String, String>): Call<CommonResponse<UserInfoBean>> =
    loginService().login(params)

private fun loginService(): AccountService {
    val retrofit = ServiceFactory.forHost(NetworkConfig.getCommonHost())
    // Added after the app's interceptors, so it sees the HTTP 410 before they turn it into an error.
    val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
        .addInterceptor(CaptchaCheckInterceptor())
        .build()
    return retrofit.newBuilder().client(client).build().create(AccountService::class.java)
}
