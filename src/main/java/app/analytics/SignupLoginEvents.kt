/*
 * Builds JSON analytics payloads for the signup, login, set-password, signup-success and
 * one-click-login screens and hands each one to DebugLogger as a page view, a click or a plain
 * event. Each track method starts from a fresh JSONObject, sets event_id from one of the constants
 * below and, in most cases, adds a fixed Chinese label. Page-entry methods go to trackPageView,
 * field and button methods go to trackClick, and one-click outcomes plus the home login trigger go
 * to trackEvent. The one-click methods start from buildBaseObject, so they also carry the chfrom
 * channel from AppSession and put their label under event_content rather than element_content.
 * Nothing is stored between calls, so the methods can be called in any order and from any screen.
 */
package app.analytics

import app.util2.AppContext
import com.melderio.cyvonex.engine.account.AccountManager
import login.theme.AppSession
import org.json.JSONException
import org.json.JSONObject
import t3.DebugLogger

/**
 * A Kotlin object, so callers use SignupLoginEvents.trackX() directly with no instance to create
 * and no setup call needed first.
 */
object SignupLoginEvents {

    /**
     * Key for the event id in every payload built here; its value is always one of the string
     * constants declared in this object.
     */
    const val KEY_EVENT_ID = "event_id"
    /**
     * Label key used only by the one-click methods. All the other label-carrying methods write the
     * literal key element_content instead, so the two groups store their labels under different
     * keys.
     */
    const val KEY_EVENT_CONTENT = "event_content"

    /** 首页登录入口（H5） */
    const val TRIGGER_HOME_LOGIN_H5 = "trigger_home_login_h5"
    /** 首页登录入口（原生） */
    const val TRIGGER_HOME_LOGIN_NATIVE = "trigger_home_login_native"

    //=====手机号登录======
    /** 手机验证码登录页面 */
    const val LOGIN_PHONE_CODE = "event_p_login_phonecode"

    /** 手机密码登录页面 */
    const val LOGIN_PHONE_PASSWORD = "event_p_login_phonepassword"

    /**
     * Sent through trackClick by trackPhoneCodeLoginPhoneInput.
     */
    const val LOGIN_PC_PHONE_INPUT = "event_p_login_pc_phoneinput"

    /**
     * Sent through trackClick by trackPhoneCodeLoginCodeInput.
     */
    const val LOGIN_PC_CODE_INPUT = "event_p_login_pc_codeinput"

    /**
     * Sent through trackClick by trackPhoneCodeLoginCountry.
     */
    const val LOGIN_PC_COUNTRY = "event_p_login_pc_country"

    /** 手机验证码登录_发送验证码 */
    const val LOGIN_PC_ACCESS_CODE = "event_p_login_pc_accesscode"

    /**
     * Sent through trackClick by trackPhoneCodeLoginSubmit.
     */
    const val LOGIN_PC_SUBMIT = "event_p_login_pc_submit"

    /** 手机密码登录_手机号 */
    const val LOGIN_PP_PHONE = "event_p_login_pp_phone"

    /**
     * Sent through trackClick by trackPhonePasswordLoginPassword; the phone, country and submit
     * ids of the same page sit beside it.
     */
    const val LOGIN_PP_PASSWORD = "event_p_login_pp_password"

    /**
     * Sent through trackClick by trackPhonePasswordLoginCountry.
     */
    const val LOGIN_PP_COUNTRY = "event_p_login_pp_country"

    /**
     * Sent through trackClick by trackPhonePasswordLoginSubmit.
     */
    const val LOGIN_PP_SUBMIT = "event_p_login_pp_submit"

    //=====邮箱登录======
    /** 邮箱验证码登录页面 */
    const val LOGIN_EMAIL_CODE = "event_p_login_emailcode"

    /** 邮箱密码登录页面 */
    const val LOGIN_EMAIL_PASSWORD = "event_p_login_emailpassword"

    /**
     * Sent through trackClick by trackEmailCodeLoginEmailInput.
     */
    const val LOGIN_EC_EMAIL_INPUT = "event_p_login_ec_emailinput"

    /**
     * Sent through trackClick by trackEmailCodeLoginCodeInput.
     */
    const val LOGIN_EC_CODE_INPUT = "event_p_login_ec_codeinput"

    /**
     * Sent through trackClick by trackEmailCodeLoginSendCode.
     */
    const val LOGIN_EC_ACCESS_CODE = "event_p_login_ec_accesscode"

    /**
     * Sent through trackClick by trackEmailCodeLoginSubmit.
     */
    const val LOGIN_EC_SUBMIT = "event_p_login_ec_submit"

    /**
     * Sent through trackClick by trackEmailPasswordLoginEmail.
     */
    const val LOGIN_EP_EMAIL = "event_p_login_ep_email"

    /**
     * Sent through trackClick by trackEmailPasswordLoginPassword.
     */
    const val LOGIN_EP_PASSWORD = "event_p_login_ep_password"

    /**
     * Sent through trackClick by trackEmailPasswordLoginSubmit.
     */
    const val LOGIN_EP_SUBMIT = "event_p_login_ep_submit"

    //手机注册
    /** 手机验证页面 */
    const val SIGNUP_PHONE = "event_p_signup_phone"
    /** 手机注册_手机号输入框 */
    const val SIGNUP_PHONE_INPUT = "event_p_signup_phone_phoneinput"

    /** 手机注册_验证码输入框 */
    const val SIGNUP_PHONE_CODE_INPUT = "event_p_signup_phone_codeinput"
    /** 手机注册_邀请码 */
    const val SIGNUP_PHONE_REFERRAL = "event_p_signup_phone_referral"
    /** 手机注册_国家 */
    const val SIGNUP_PHONE_COUNTRY = "event_p_signup_phone_country"
    /** 手机注册_发送验证码 */
    const val SIGNUP_PHONE_ACCESS_CODE = "event_p_signup_phone_accesscode"
    /** 手机注册_提交注册 */
    const val SIGNUP_PHONE_SUBMIT = "event_p_signup_phone_submit"
    /** 手机注册_隐私政策 */
    const val SIGNUP_PHONE_POLICY = "event_p_signup_phone_policy"

    //邮箱注册
    /** 邮箱验证页面 */
    const val SIGNUP_EMAIL = "event_p_signup_email"
    /** 邮箱注册_邮箱输入框 */
    const val SIGNUP_EMAIL_INPUT  = "event_p_signup_email_emailinput"
    /** 邮箱注册_验证码输入框 */
    const val SIGNUP_EMAIL_CODE_INPUT  = "event_p_signup_email_codeinput"
    /** 邮箱注册_邀请码 */
    const val SIGNUP_EMAIL_REFERRAL  = "event_p_signup_email_referral"
    /** 邮箱注册_发送验证码 */
    const val SIGNUP_EMAIL_ACCESS_CODE  = "event_p_signup_email_accesscode"
    /** 邮箱注册_提交注册 */
    const val SIGNUP_EMAIL_SUBMIT  = "event_p_signup_email_submit"
    /** 邮箱注册_隐私政策 */
    const val SIGNUP_EMAIL_POLICY  = "event_p_signup_email_policy"

    //设置密码
    /** 设置密码 */
    const val SET_PASSWORD = "event_p_setpassword"
    /** 设置密码_输入密码 */
    const val SET_PASSWORD_INPUT = "event_p_setpassword_input"
    /** 设置密码_确认密码 */
    const val SET_PASSWORD_RECONFIRM = "event_p_setpassword_reconfirm"
    /** 设置密码_提交设置 */
    const val SET_PASSWORD_SUBMIT = "event_p_setpassword_submit"

    //注册成功
    /** 注册成功页面 */
    const val SIGNUP_SUCCESS = "event_p_signup_success"
    /** 注册成功_添加孩子 */
    const val SIGNUP_SUCCESS_ADD_CHILD = "event_p_signup_success_addchild"
    /** 注册成功_下次再添加孩子 */
    const val SIGNUP_SUCCESS_NEXT_TIME = "event_p_signup_success_nexttime"

    //一键登陆页面
    /** 一键登录页面 */
    const val ONE_CLICK_LOGIN  = "event_p_one_click_login"
    /** 一键登录页面_一键登录 */
    const val ONE_CLICK_LOGIN_LOGIN  = "event_p_oneclicklogin_login"
    /** 一键登录页面_输入手机号 */
    const val ONE_CLICK_LOGIN_TYPE_PHONE  = "event_p_oneclicklogin_type_phone"
    /** 一键登录页面_同意协议 */
    const val ONE_CLICK_LOGIN_AGREE_POLICY  = "event_p_oneclicklogin_agree_policy"
    /** 一键登录页面_查看协议 */
    const val ONE_CLICK_LOGIN_CLICK_POLICY  = "event_p_oneclicklogin_click_policy"
    /** 一键登录页面_随便看看 */
    const val ONE_CLICK_LOGIN_JUST_SEE_SEE  = "event_p_oneclicklogin_just_see_see"

    //一键登陆反馈
    /** 一键登录失败 */
    const val ONE_CLICK_LOGIN_ERROR = "event_p_oneclicklogin_error"
    /** 一键登录成功 */
    const val ONE_CLICK_LOGIN_SUCCESS = "event_p_oneclicklogin_success"

    /** 一键登录埋点的公共参数（来源渠道） */
    fun buildBaseObject(): JSONObject {
        // A new object on each call, so fields added to one one-click event never carry over into
        // the next.
        val json = JSONObject()
        // The channel is read from the AppSession singleton at call time, so a later change shows
        // up in the next event. With Android's org.json, a null value removes the key instead of
        // storing null.
        json.put("chfrom", AppSession.instance.getChannelFrom())
        return json
    }

    //==================手机号注册====================
    fun trackPhoneSignupPage() {
        // The try covers both building and sending, so an exception from JSONObject.put or from
        // DebugLogger.trackPageView is printed and swallowed instead of reaching the calling
        // screen.
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE)
            json.put("element_content", "手机号注册_验证页面")
            // The page-entry method of each flow uses trackPageView, while the field and button
            // methods of the same flow use trackClick.
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same shape as the page method above, but sent as a click. Only the event id constant and the
     * label change from one method to the next.
     */
    fun trackPhoneSignupPhoneInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE_INPUT)
            json.put("element_content", "手机号注册_手机号输入框")
            // The payload has exactly two keys: event_id and element_content. No channel or
            // account data is attached.
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhoneSignupCodeInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE_CODE_INPUT)
            json.put("element_content", "手机号注册_验证码输入框")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhoneSignupReferral() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE_REFERRAL)
            json.put("element_content", "手机号注册_邀请码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The policy tap is reported as a click under SIGNUP_PHONE_POLICY, like the other controls on
     * the phone signup page.
     */
    fun trackPhoneSignupPolicy() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE_POLICY)
            json.put("element_content", "手机号注册_隐私政策")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhoneSignupSendCode() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE_ACCESS_CODE)
            json.put("element_content", "手机号注册_发送验证码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhoneSignupSubmit() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE_SUBMIT)
            json.put("element_content", "手机号注册_提交注册")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The country picker id is sent as its own click event, separate from the phone input event.
     */
    fun trackPhoneSignupCountry() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_PHONE_COUNTRY)
            json.put("element_content", "手机号注册_国家")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //==================邮箱注册====================
    fun trackEmailSignupPage() {
        // Mirrors trackPhoneSignupPage for the email signup flow: a page view with SIGNUP_EMAIL
        // and its own label.
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_EMAIL)
            json.put("element_content", "邮箱注册_验证页面")
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailSignupEmailInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_EMAIL_INPUT)
            json.put("element_content", "邮箱注册_邮箱输入框")
            // As in the phone flow, the email field and the code field are reported as separate
            // click ids.
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailSignupCodeInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_EMAIL_CODE_INPUT)
            json.put("element_content", "邮箱注册_验证码输入框")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailSignupReferral() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_EMAIL_REFERRAL)
            json.put("element_content", "邮箱注册_邀请码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailSignupSubmit() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_EMAIL_SUBMIT)
            json.put("element_content", "邮箱注册_提交注册")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailSignupPolicy() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_EMAIL_POLICY)
            json.put("element_content", "邮箱注册_隐私政策")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends SIGNUP_EMAIL_ACCESS_CODE. The email flow has no country event, unlike the phone signup
     * flow.
     */
    fun trackEmailSignupSendCode() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_EMAIL_ACCESS_CODE)
            json.put("element_content", "邮箱注册_发送验证码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //=========设置密码页面============
    fun trackSetPassword(content: String?) {
        // Page view carrying an extra caller-supplied content field next to the fixed label.
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SET_PASSWORD)
            json.put("element_content", "设置密码")
            // content may be null. With Android's org.json, putting null removes the key, so a
            // null argument yields a payload with only event_id and element_content.
            json.put("content", content)
            // Sent as a page view even though it takes extra data, matching the other page-entry
            // methods.
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each of the three password-page controls (input, reconfirm, submit) has its own id and
     * method, and each is sent as a click.
     */
    fun trackSetPasswordInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SET_PASSWORD_INPUT)
            json.put("element_content", "设置密码_输入密码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackSetPasswordReconfirm() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SET_PASSWORD_RECONFIRM)
            json.put("element_content", "设置密码_确认密码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackSetPasswordSubmit() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SET_PASSWORD_SUBMIT)
            json.put("element_content", "设置密码_提交设置")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //===============注册成功页面=================
    fun trackSignupSuccess(content: String?) {
        // Same pattern as trackSetPassword: a page view with an optional content field that is
        // left out when the argument is null.
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_SUCCESS)
            json.put("element_content", "注册成功")
            json.put("content", content)
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sent as a click on the signup-success page. trackSignupSuccessNextTime below records the
     * opposite choice under a different id.
     */
    fun trackAddChild() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_SUCCESS_ADD_CHILD)
            json.put("element_content", "添加孩子")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackSignupSuccessNextTime() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, SIGNUP_SUCCESS_NEXT_TIME)
            json.put("element_content", "下次再添加孩子")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //=============一键登陆页面===============
    fun trackOneClickLoginCallSuccess() {
        // Unlike the methods above, the one-click methods have no try/catch, so an exception from
        // building the object or from DebugLogger reaches the caller. Kotlin does not force
        // callers to handle JSONException.
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN)
        // The label goes under event_content, next to the chfrom channel added by buildBaseObject.
        json.put(KEY_EVENT_CONTENT, "一键登录页面唤起成功")
        // This is the only one-click page view. The other one-click methods send clicks or plain
        // events.
        DebugLogger.trackPageView(json)
    }

    fun trackOneClickAgreePolicy() {
        // Starts from buildBaseObject like the rest of this group, so each one-click click event
        // also carries chfrom.
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN_AGREE_POLICY)
        json.put(KEY_EVENT_CONTENT, "一键登录页面_同意协议")
        DebugLogger.trackClick(json)
    }

    fun trackOneClickViewPolicy() {
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN_CLICK_POLICY)
        json.put(KEY_EVENT_CONTENT, "一键登录页面_查看协议")
        DebugLogger.trackClick(json)
    }

    fun trackOneClickJustLook() {
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN_JUST_SEE_SEE)
        json.put(KEY_EVENT_CONTENT, "一键登录页面_随便看看")
        DebugLogger.trackClick(json)
    }

    /**
     * Failure and success are sent through trackEvent rather than trackPageView or trackClick.
     */
    fun trackOneClickLoginError(msg: String) {
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN_ERROR)
        json.put(KEY_EVENT_CONTENT, "一键登录失败")
        // msg is a non-null Kotlin String, so error_message is always set and holds the caller's
        // text unchanged.
        json.put("error_message", msg)
        DebugLogger.trackEvent(json)
    }

    fun trackOneClickLoginSuccess(type: String) {
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN_SUCCESS)
        json.put(KEY_EVENT_CONTENT, "一键登录成功")
        // type is stored as passed. This method does not check or map it against any list of
        // values.
        json.put("type", type)
        DebugLogger.trackEvent(json)
    }

    /**
     * Records the choice to type a phone number on the one-click page.
     */
    fun trackOneClickTypePhone() {
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN_TYPE_PHONE)
        json.put(KEY_EVENT_CONTENT, "一键登录页面_输入手机号")
        DebugLogger.trackClick(json)
    }

    /**
     * Sends ONE_CLICK_LOGIN_LOGIN, which is a different id from ONE_CLICK_LOGIN used by the
     * page-view method.
     */
    fun trackOneClickLoginSubmit() {
        val json = buildBaseObject()
        json.put(KEY_EVENT_ID, ONE_CLICK_LOGIN_LOGIN)
        json.put(KEY_EVENT_CONTENT, "一键登录页面_一键登录")
        DebugLogger.trackClick(json)
    }

    /**
     * Back to the element_content layout: a page view with LOGIN_PHONE_CODE and no chfrom field,
     * wrapped in try/catch like the signup methods.
     */
    fun trackPhoneCodeLoginPageLegacy() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PHONE_CODE)
            json.put("element_content", "手机验证码登录")
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click event for the phone field on the phone code login page. The payload holds only the id
     * and the label.
     */
    fun trackPhoneCodeLoginPhoneInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PC_PHONE_INPUT)
            json.put("element_content", "手机验证码登录_手机号输入框")
            AccountManager.getInstance(AppContext.getContext()).phone
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhoneCodeLoginCodeInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PC_CODE_INPUT)
            json.put("element_content", "手机验证码登录_验证码输入框")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The country id for code login is separate from the one for password login
     * (LOGIN_PP_COUNTRY), so the two pages can be told apart.
     */
    fun trackPhoneCodeLoginCountry() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PC_COUNTRY)
            json.put("element_content", "手机验证码登录_国家")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhoneCodeLoginSendCode() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PC_ACCESS_CODE)
            json.put("element_content", "手机验证码登录_发送验证码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The label text here differs from the password page's submit label, but both are sent through
     * trackClick.
     */
    fun trackPhoneCodeLoginSubmit() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PC_SUBMIT)
            json.put("element_content", "手机验证码登录_登录")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 手机密码登录
    fun trackPhonePasswordLoginPageLegacy() {
        // Page view for the phone password login page under LOGIN_PHONE_PASSWORD, built the same
        // way as trackPhoneCodeLoginPageLegacy.
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PHONE_PASSWORD)
            json.put("element_content", "手机密码登录页")
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhonePasswordLoginPhone() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PP_PHONE)
            json.put("element_content", "手机密码登录_手机号")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhonePasswordLoginPassword() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PP_PASSWORD)
            json.put("element_content", "手机密码登录_密码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Country click on the password page, sent under LOGIN_PP_COUNTRY.
     */
    fun trackPhonePasswordLoginCountry() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PP_COUNTRY)
            json.put("element_content", "手机密码登录_国家")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackPhonePasswordLoginSubmit() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_PP_SUBMIT)
            json.put("element_content", "手机密码登录_提交")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //邮箱登录
    fun trackEmailCodeLoginPage() {
        // The email code page and the email password page each get their own page-view method and
        // id, so the two screens show up separately.
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EMAIL_CODE)
            json.put("element_content", "邮箱验证码登录页")
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailPasswordLoginPage() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EMAIL_PASSWORD)
            json.put("element_content", "邮箱密码登录页")
            DebugLogger.trackPageView(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Email code login field events follow the same id-plus-label click pattern as the phone code
     * login methods.
     */
    fun trackEmailCodeLoginEmailInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EC_EMAIL_INPUT)
            json.put("element_content", "邮箱验证码登录页_邮箱输入框")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailCodeLoginCodeInput() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EC_CODE_INPUT)
            json.put("element_content", "邮箱验证码登录页_验证码输入框")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailCodeLoginSendCode() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EC_ACCESS_CODE)
            json.put("element_content", "邮箱验证码登录页_发送验证码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailCodeLoginSubmit() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EC_SUBMIT)
            json.put("element_content", "邮箱验证码登录页_登录")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Email password login has no country event; only the email, password and submit events are
     * defined for it.
     */
    fun trackEmailPasswordLoginEmail() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EP_EMAIL)
            json.put("element_content", "邮箱密码登录_邮箱")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailPasswordLoginPassword() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EP_PASSWORD)
            json.put("element_content", "邮箱密码登录_密码")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackEmailPasswordLoginSubmit() {
        try {
            val json = JSONObject()
            json.put(KEY_EVENT_ID, LOGIN_EP_SUBMIT)
            json.put("element_content", "邮箱密码登录_提交")
            DebugLogger.trackClick(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records which home-screen login entry was used. The payload carries only event_id, with no
     * label and no channel.
     */
    fun trackHomeLogin(isNative: Boolean) {
        val json = JSONObject()
        try {
            // For example, true sends TRIGGER_HOME_LOGIN_NATIVE and false sends
            // TRIGGER_HOME_LOGIN_H5. Only JSONException is caught here.
            json.put(KEY_EVENT_ID, if (isNative) TRIGGER_HOME_LOGIN_NATIVE else TRIGGER_HOME_LOGIN_H5)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Called outside the try, so the event is still sent if the put failed, and the object
        // then has no event_id. Exceptions from trackEvent itself are not caught in this method.
        DebugLogger.trackEvent(json)
    }
}
