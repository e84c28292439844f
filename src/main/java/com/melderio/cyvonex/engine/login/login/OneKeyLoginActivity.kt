/*
 * Runs a carrier one-tap phone login from a routed activity. On data init it checks a session flag
 * and SDK key, configures the SDK authorization page (custom action bar, a switch-login button, a
 * landscape UI config), pre-warms it and requests a login token. Token and UI events come back to
 * this activity as its listener; a token goes to the presenter, whose businessSuccess or
 * businessFail closes the page or reports the error. Paths that give up route to the regular login
 * screen. An app-wide lifecycle callback, registered in onCreate and removed in onDestroy, keeps
 * the SDK's own authorization activity immersive.
 */
package com.melderio.cyvonex.engine.login.login

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import app.router.RouterManager
import app.ui.ToastUtils
import app.ui.WindowUtils
import app.analytics.SignupLoginEvents
import app.util2.AppContext
import app.util2.DisplayUtil
import app.util2.Logger
import app.util2.StringUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.fastjson.JSON
import com.melderio.cyvonex.engine.account.bean.UserInfoBean
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.utils.BaseActivityLifecycleCallbacks
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.language.R as LanguageR
import com.melderio.cyvonex.engine.commonui.R as CommonUiR
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import app.util2.ObjectStore
import login.theme.AppSession

/**
 * The activity is also its own MVP view, so presenter results call back into businessSuccess and
 * businessFail below.
 */
@Route(path = "/user/oneKeyLogin")
class OneKeyLoginActivity : MVPBaseActivity<LoginContract.ToView, LoginPresenter>(), TokenResultListener,
    AuthUIControlClickListener, LoginContract.ToView {
    companion object {
        const val TAG = "OneKeyLoginActivity"
    }

    /**
     * Assigned only in initAuthHelper after the session check passes; code that can run without it
     * checks isInitialized first, as initData, onDestroy and NavToLoginCallback do.
     */
    lateinit var authHelper: PhoneNumberAuthHelper

    /**
     * Set when a token callback reports code 600001; onTokenFailed uses it to choose between a
     * toast on the open page and falling back to the normal login screen.
     */
    private var evokeAuthPage = false

    /**
     * Values in dp, filled in configAuthPage before getAuthUIConfig and createLoginButtonView
     * scale their offsets by screenWidth.
     */
    var screenWidth = 0
    var screenHeight = 0

    /**
     * Injected by the router from the "showClose" extra; sets the action bar back view's
     * visibility and is passed on to the normal login route.
     */
    @Autowired(name = "showClose")
    @JvmField
    var showClose = false


    /**
     * Offsets below are scaled as value / designWidth * screenWidth.
     */
    private val designWidth = 365.0  //以宽度365dp为设计基准

    override fun initView() {}

    /**
     * Order: pre-warm with a 5000 ms timeout, set page options, show the waiting dialog, then
     * request the token with a 5000 ms timeout; the dialog is dismissed by either pre-warm
     * callback or by onTokenFailed.
     */
    private fun accelerateLogin() {
        authHelper.accelerateLoginPage(5000, object : PreLoginResultListener {
            override fun onTokenSuccess(accelerateSuccessMsg: String?) {
                // Either pre-warm outcome only closes the dialog and logs; the token request below
                // is issued regardless.
                dismissAuthDialog()
                Logger.log(TAG, "accelerateLoginPage onTokenSuccess $accelerateSuccessMsg")
            }

            override fun onTokenFailed(accelerateFailedMsg: String?, jsonMsg: String?) {
                dismissAuthDialog()
                Logger.log(TAG, "accelerateLoginPage onTokenSuccess " + accelerateFailedMsg + " " + jsonMsg)
            }
        })
        authHelper.setAuthPageUseDayLight(false)
        authHelper.keepAuthPageLandscapeFullSreen(true)
        authHelper.keepAllPageHideNavigationBar()
        authHelper.expandAuthPageCheckedScope(true)
        showAuthPageDialog()
        // Results arrive in this activity's onTokenSuccess and onTokenFailed, since it was passed
        // as the listener to getInstance.
        authHelper.getLoginToken(this@OneKeyLoginActivity, 5000)
    }

    private fun initAuthHelper() {
        // With one-tap login off or no SDK key, normal login opens with exit = true so this
        // activity finishes on arrival, and authHelper stays unassigned.
        if (!AppSession.session.isOneKeyLoginEnabled ||
            AppSession.session.authSdkInfo.isNullOrEmpty()
        ) {
            navigateToLogin(true)
            return
        }
        authHelper = PhoneNumberAuthHelper.getInstance(this, this)
        authHelper.reporter.setLoggerEnable(false)
        authHelper.setAuthSDKInfo(AppSession.session.authSdkInfo)
        // Clicks on the authorization page's controls arrive in onClick below.
        authHelper.setUIClickListener(this)
        // Runs before accelerateLogin, so the page layout and UI config are in place when
        // getLoginToken opens the page.
        configAuthPage()
    }

    private fun showAuthPageDialog() {
        DialogHelper.showResIdDialogCancelable(
            supportFragmentManager,
            LanguageR.string.vkg_login_arouse_auth_page,
            false
        )
    }

    private fun dismissAuthDialog() {
        DialogHelper.dismissDialog()
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_login_activity_one_key_login
    }

    override fun businessSuccess(userInfoBean: UserInfoBean) {
        // An empty user token counts as failure: the SDK page stays open and a network-error toast
        // is shown.
        if (StringUtils.isEmpty(userInfoBean.userToken)) {
            ToastUtils.showToastText(this, getString(LanguageR.string.config_VKAlert_NetworkIsFail))
            return
        }
        // Loading and the SDK page are closed before routing home; navigateToHome finishes this
        // activity once the route arrives.
        authHelper.hideLoginLoading()
        authHelper.quitLoginPage()
        navigateToHome()
    }

    override fun businessFail(errorCode: String?, errorMsg: String?) {
        // A null message is tracked as an empty string; a null or empty one is shown as the
        // generic network error.
        SignupLoginEvents.trackOneClickLoginError(errorMsg ?: "")
        authHelper.hideLoginLoading()
        ToastUtils.showToastText(
            this,
            if (errorMsg.isNullOrEmpty()) getString(LanguageR.string.business_network_error) else errorMsg
        )

    }

    override fun createPresenter(): LoginPresenter {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = LoginPresenter()
        }
        return presenter
    }

    override fun initData() {
        initAuthHelper()
        // initAuthHelper may already have routed away without creating the helper; this guard
        // keeps accelerateLogin from reading an unassigned lateinit property.
        if (::authHelper.isInitialized) {
            accelerateLogin()
        }
    }

    /**
     * 授权页控件点击回调
     */
    override fun onClick(code: String?, context: Context?, jsonObj: String?) {
        Logger.log(TAG, "onClick $code $context $jsonObj")
        // Any exception from parsing or reading the payload is caught and only printed.
        try {
            val jsonData = JSON.parseObject(jsonObj)
            if (code != null) {
                when (code) {
                    "700002" -> {
                        // The submit is tracked first; if isChecked is false or absent
                        // (getBooleanValue then yields false) a toast asks the user to accept the
                        // agreement.
                        SignupLoginEvents.trackOneClickLoginSubmit()
                        val isChecked = jsonData.getBooleanValue("isChecked")
                        if (!isChecked) {
                            Toast.makeText(this, "请同意使用协议", Toast.LENGTH_SHORT).show()
                        }
                    }
                    "700003" -> {
                        // Only a checked state is tracked; unchecking records nothing.
                        val isChecked = jsonData.getBooleanValue("isChecked")
                        if (isChecked) {
                            SignupLoginEvents.trackOneClickAgreePolicy()
                        }
                    }
                    "700004" -> {
                        SignupLoginEvents.trackOneClickViewPolicy()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTokenSuccess(tokenResult: String?) {
        try {
            val obj = TokenRet.fromJson(tokenResult)
            Logger.log(TAG, "onTokenSuccess code: ${obj.code}")
            // Codes other than 600000 and 600001 are only logged.
            when (obj.code) {
                "600000" -> {
                    val token = obj.token
                    // The presenter's answer comes back through businessSuccess or businessFail.
                    presenter.loginWithToken(token)
                }
                "600001" -> {
                    evokeAuthPage = true
                    SignupLoginEvents.trackOneClickLoginCallSuccess()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTokenFailed(errMsg: String?) {
        try {
            Logger.log(TAG, "onTokenFailed $errMsg evokeAuthPage: $evokeAuthPage")
            SignupLoginEvents.trackOneClickLoginError(errMsg ?: "")
            // The waiting dialog and the SDK loading are both cleared before the outcome is
            // chosen.
            dismissAuthDialog()
            authHelper.hideLoginLoading()
            val ret = TokenRet.fromJson(errMsg)
            // Code 700000 finishes this activity. Otherwise, if the page was already shown, the
            // message is toasted and the user stays on it; if not, for example a failure before
            // any 600001, normal login opens and this activity finishes.
            if (ret.code == "700000") {
                finish()
            }
            else if (evokeAuthPage) {
                Toast.makeText(this, ret.msg, Toast.LENGTH_SHORT).show()
                // Debug builds also send the token stored under "login_test_token" to the
                // presenter.
                if (AppContext.isDebug()) {
                    val token = ObjectStore.getString(this, "login_test_token", "")
                    token?.let { presenter.loginWithToken(token) }
                }
            } else {
                navigateToLogin(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setImmersive(window)
        // Registered here and removed in onDestroy so the callback lasts only as long as this
        // activity.
        AppContext.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is absent when initAuthHelper routed away early.
        if (::authHelper.isInitialized) {
            authHelper.quitLoginPage()
        }
        AppContext.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun configAuthPage() {
        screenWidth = DisplayUtil.pxToDp(this, DisplayUtil.getScreenHeight(this).toFloat())
        screenHeight = DisplayUtil.pxToDp(this, DisplayUtil.getScreenWidth(this).toFloat())

        // Earlier XML and view registrations are removed before new ones are added.
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()

        authHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder().setLayout(
                R.layout.vkg_login_layout_one_key_action_bar,
                object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        // Starts login by device ID through the presenter instead of the
                        // phone-number token.
                        view.findViewById<View>(R.id.login_one_other).setOnClickListener {
                            presenter.loginByDeviceId()
                        }
                        view.findViewById<View>(R.id.vklogin_back).visibility =
                            if (showClose) View.VISIBLE else View.INVISIBLE
                        // Closes the SDK page and this activity together.
                        view.findViewById<View>(R.id.vklogin_back).setOnClickListener {
                            authHelper.quitLoginPage()
                            finish()
                        }
                    }
                }).build()
        )

        // The click routes to normal login with exit = false, so this activity stays behind and
        // the login route always gets showClose true.
        authHelper.addAuthRegistViewConfig(
            "switch_login_type",
            AuthRegisterViewConfig.Builder().setView(createLoginButtonView()).setRootViewId(0)
                .setCustomInterface {
                    SignupLoginEvents.trackOneClickTypePhone()
                    navigateToLogin(false)
                }.build()
        )

        val uiConfig = getAuthUIConfig()
        authHelper.setAuthUIConfig(uiConfig)
    }

    private fun getAuthUIConfig(fullScreen: Boolean = true): AuthUIConfig {
        // Example: screenWidth 730 gives 220 / 365 * 730 = 440 for the number field and 440 - 64 =
        // 376 for the login button.
        val phoneTopMargin = (220.0 / designWidth * screenWidth).toInt()

        // The builder's path setters take a resource entry name rather than an id, so names are
        // looked up here and for the checkbox images below.
        val sdkUIRootIDStr =
            resources.getResourceEntryName(CommonUiR.drawable.common_btn_common_major_auto)

        val builder = AuthUIConfig.Builder()
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            .setStatusBarColor(Color.TRANSPARENT) //状态栏颜色
            .setLightColor(true)//文字更改颜色
            .setNavHidden(true)
            .setSloganHidden(true)
            .setNumberSizeDp(24)//手机号字体大小
            .setNumberColor(Color.parseColor("#2F3338"))//手机号字体颜色
            .setNumFieldOffsetY_B(phoneTopMargin)//手机号码栏相对于屏幕下边框的偏移
            .setLogBtnOffsetY_B(phoneTopMargin - 64)//登录按钮相对于屏幕下边框的偏移
            .setLogBtnWidth(240)//登录按钮宽度
            .setLogBtnHeight(48)//登录按钮高度
            .setLogBtnText(getString(LanguageR.string.vkg_login_onekey_btn_txt)) //登录按钮文本
            .setLogBtnTextSize(16)//登录按钮文字大小
            .setLogBtnTextColor(Color.parseColor("#ffffff"))//登录按钮文字颜色
            .setLogBtnBackgroundPath(sdkUIRootIDStr)// 登录按钮背景资源名
            .setSwitchAccHidden(true)// 是否关闭默认切换账号按钮
            .setLogBtnToastHidden(true)// 隐藏点击登录按钮时的默认toast
            .setAuthPageActIn(
                "vkg_login_activity_int_out_without_anim",
                "vkg_login_activity_int_out_without_anim"
            )// 进入授权页的动画
            .setAuthPageActOut(
                "vkg_login_activity_int_out_without_anim",
                "vkg_login_activity_out_to_right"
            )// 退出授权页的动画

        // Only the default call is made, so the full-screen status bar flag is always set.
        if (fullScreen) {
            builder.setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        val sdkCheckedImgName =
            resources.getResourceEntryName(R.drawable.vkg_login_icon_checkbox_square_checked)
        val sdkUncheckedImgName =
            resources.getResourceEntryName(R.drawable.vkg_login_icon_checkbox_square_unchecked)

        // Privacy offset scales the same way: with screenWidth 730, 50 / 365 * 730 = 100.
        builder
            .setAppPrivacyOne(
                getString(LanguageR.string.login_app_protocol_account),
                "https://portal.example/ucenter/agreement/detail/?type=user&from=app&title=%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE"
            )
            .setAppPrivacyTwo(
                getString(LanguageR.string.login_app_protocol_private),
                "https://portal.example/ucenter/agreement/detail/?type=privacy&from=app&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96"
            )
            .setAppPrivacyThree(
                getString(LanguageR.string.login_app_protocol_child),
                "https://portal.example/ucenter/agreement/detail/?type=child&from=app&title=%E5%84%BF%E7%AB%A5%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE"
            )
            .setAppPrivacyColor(Color.parseColor("#747D87"), Color.parseColor("#4F86D1"))//隐私协议文字颜色
            .setCheckedImgPath(sdkCheckedImgName)//设置CheckBox被勾选时图片
            .setUncheckedImgPath(sdkUncheckedImgName)//设置CheckBox被不勾选时图片
            .setCheckBoxWidth(14)//设置CheckBox宽度(dp)
            .setCheckBoxHeight(15)//设置CheckBox高度(dp)
            .setPrivacyTextSize(12)//协议文字大小dp
            .setLogoHidden(true)
            .setPrivacyOffsetY_B((50.0 / designWidth * screenWidth).toInt()) //隐私条款相对于授权页面底部的偏移
            .setVendorPrivacyPrefix("《")//协议运营商协议名称左边符号
            .setVendorPrivacySuffix("》")//协议运营商协议名称右边符号
            .setPrivacyBefore(getString(LanguageR.string.vkg_login_onekey_privacy_prefix))
            .setProtocolAction("com.cyvonex.intent.action.PROTOCOL_WEB_VIEW")
            .setPackageName(packageName)
            .setNavHidden(true)
            .setStatusBarHidden(true)

        return builder.create()
    }

    private fun createLoginButtonView(): View {
        // Inflated without a parent, so layout params are built here; example: screenWidth 730
        // gives a 240 dp bottom margin, converted to px, with the view centered at the bottom.
        val view = LayoutInflater.from(this).inflate(R.layout.vkg_login_layout_one_key_button, null)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        //设置margin info
        layoutParams.bottomMargin = DisplayUtil.dpToPx(this, (120.0 / designWidth * screenWidth).toFloat())
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        view.layoutParams = layoutParams
        return view
    }

    private fun navigateToHome() {
        // The SDK page is closed and this activity finished only when the route arrives; no other
        // navigation outcome is handled.
        RouterManager.getInstance().buildFromString("/app/home")
            .navigation(this, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                authHelper.quitLoginPage()
                finish()
            }
        })
    }

    /**
     * With exit = false showClose is always true; with exit = true the activity's own showClose is
     * forwarded and the activity finishes on arrival.
     */
    fun navigateToLogin(exit: Boolean) {
        Logger.log(TAG, "navToLoginPage exit: $exit")
        RouterManager.getInstance()
            .buildFromString("/user/login")
            .withBoolean("showClose", showClose || !exit)
            .navigation(this, NavToLoginCallback(exit, this))
    }

    /**
     * Holds the activity until the router calls back.
     */
    class NavToLoginCallback(
        private val exit: Boolean,
        private val activity: OneKeyLoginActivity
    ) : NavCallback() {
        override fun onArrival(postcard: Postcard?) {
            Logger.log(TAG, "navToLoginPage onArrival")
            if (exit) {
                // May run from initAuthHelper's early return, before the helper exists.
                if (activity::authHelper.isInitialized) {
                    activity.authHelper.quitLoginPage()
                }
                activity.finish()
            }
        }
    }

    /**
     * Created with the activity, so the same instance is registered in onCreate and unregistered
     * in onDestroy.
     */
    val lifecycleCallbacks = LoginAuthLifecycleCallbacks()

    /**
     * Sees every activity while registered but acts only on the SDK's LoginAuthActivity,
     * re-applying immersive mode after its creation and after each resume.
     */
    class LoginAuthLifecycleCallbacks : BaseActivityLifecycleCallbacks() {
        override fun onActivityPostResumed(activity: Activity) {
            super.onActivityPostResumed(activity)
            if (activity is LoginAuthActivity) {
                WindowUtils.setImmersive(activity.window)
            }
        }

        override fun onActivityPostCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            super.onActivityPostCreated(activity, savedInstanceState)
            Logger.log(TAG, "onActivityPreCreated")
            if (activity is LoginAuthActivity) {
                WindowUtils.setImmersive(activity.window)
            }
        }
    }
}
