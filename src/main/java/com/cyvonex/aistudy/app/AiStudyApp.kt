/*
 * Application entry point that loads the app config in onCreate and sets the startup timing, the
 * global context and the debug flags. It then sets up lifecycle tracking and the router, whether
 * or not the user has consented. Everything else is done in init(): device flags, login, network
 * hosts and interceptors, APM, identity, crash reporting, analytics and Fresco. onCreate calls
 * init() only when the privacy policy has been accepted. The instance is kept in a companion field
 * so that static code can reach it through getFMApp().
 */
package com.cyvonex.aistudy.app

import android.app.Application
import android.content.Context
import android.os.SystemClock
import apm.ApmInitializer
import app.bootstrap.AnalyticsInitializer
import app.bootstrap.CrashReportInitializer
import app.nav.RouterFacade
import app.network.ReportRetryInterceptor
import app.router.RouterManager
import app.util2.AppContext
import app.util2.DeviceUtil
import app.util2.Logger
import com.melderio.cyvonex.engine.account.AccountManager
import com.cyvonex.app.identy.IdentityManager
import com.cyvonex.appengine.vkconfig.ConfigHelper
import com.cyvonex.study.utils.ApplicationHelper
import com.cyvonex.study.utils.DeviceUtils
import com.cyvonex.study.utils.crashCapture.VkLoggerConfig
import dagger.hilt.android.HiltAndroidApp
import image.FrescoInitializer
import interceptor.VKCommonInterceptor
import lifecycle.ActivityLifecycleRegistry
import lifecycle.ActivityTracker
import network.NetworkConfig
import privacy.PrivacyPolicyHelper
import runtime.RuntimeFlags
import startup.StartupMonitor

@HiltAndroidApp
class AiStudyApp : Hilt_AiStudyApp() {

    override fun onCreate() {
        super.onCreate()
        // This is stored first so that getFMApp() works for code called during the rest of
        // onCreate.
        gApp = this
        ConfigHelper.initConfigInfo(
            this,
            "{\n  \"app\":\"studyco fm\",\n  \"appScheme\": \"vkparent\",\n  \"app_name\": \"STUDYCO\u7535\u53f0\",\n  \"app_name_en\": \"STUDYCO\u7535\u53f0\",\n  \"package_name\": \"com.cyvonex.aistudy\"\n}",
            false
        )
        StartupMonitor.init(this)
        StartupMonitor.startTime = SystemClock.elapsedRealtime()
        StartupMonitor.mainThread = Thread.currentThread()
        AppContext.init(this)
        AppContext.setDebug(false)
        AppContext.setTestMode(false)
        // Both read AppContext.isDebug, so they must come after setDebug above, and here they
        // receive false.
        Logger.enableDebug(AppContext.isDebug)
        RouterManager.enableDebug(AppContext.isDebug)
        ApplicationHelper.setmAppContext(this)
        ApplicationHelper.setDebug(false)
        VkLoggerConfig.CustomInstance().init(123L, "99999")
        // Lifecycle tracking and routing run even before consent, and only init() is gated.
        nativeInit()
        if (PrivacyPolicyHelper.isPrivacyAccepted(this)) {
            init()
        }
    }

    private fun nativeInit() {
        ActivityLifecycleRegistry.register()
        registerActivityLifecycleCallbacks(ActivityCallbacks())
        ActivityTracker.start()
        ResReleaseUtils.registerReleaseCallback()
        configRouter()
    }

    private fun switchEnv(app: AiStudyApp) {
    }

    /**
     * This is public, unlike the other setup steps, so it can be run outside onCreate when the
     * consent check there skipped it.
     */
    fun init() {
        DeviceUtil.setSupportPhone(AppContext.getContext(), true)
        DeviceUtil.setSupportAdvertising(AppContext.getContext(), false)
        DeviceUtil.setSupportAdvertisingLaunch(AppContext.getContext(), false)
        // The flag is the inverse of the model check, so an unsupported model sets it to true.
        RuntimeFlags.setUnsupportedDevice(!DeviceUtil.isSupportedModel(this))
        configLogin(this)
        configCommonUI()
        configNetwork()
        otherConfig()
    }

    private fun configLogin(context: Context) {
        // Starts the login session with the theme and options built in PrivacyConfig.
        PrivacyConfig.showPrivacyDialog(context)
    }

    private fun configRouter() {
        // Forces router debug off and overrides the AppContext.isDebug value passed in onCreate,
        // although both are false as the code stands.
        RouterManager.enableDebug(false)
        RouterManager.init(this, "aistudy")
        RouterFacade.initRouter()
    }

    private fun configNetwork() {
        // Registers the stage, pre and online host configs, then two interceptors, which are
        // passed as classes and not as instances.
        NetworkConfig.setHostConfigs(AppUrlConfig.INSTANCE.getStageConfig(), AppUrlConfig.INSTANCE.getPreConfig(), AppUrlConfig.INSTANCE.getOnlineConfig())
        NetworkConfig.addInterceptor(VKCommonInterceptor::class.java)
        NetworkConfig.addInterceptor(ReportRetryInterceptor::class.java)
    }

    private fun configCommonUI() {
    }

    private fun otherConfig() {
        initAPM(this)
        AccountManager.getInstance().syncCookies()
        IdentityManager.init(this, IdentityManager.Mode.RELEASE)
        CrashReportInitializer.initCrashReport(this)
        AnalyticsInitializer.initAnalytics(this)

        // switchEnv has an empty body, so this call does nothing.
        switchEnv(this)
        initFresco(this)
    }

    private fun initAPM(application: Application) {
        ApmInitializer.init(application, DeviceUtils.getAndroidId(application))
    }

    private fun initFresco(context: Application) {
        FrescoInitializer.initialize(context, ImageConfigFactory().create(context))
    }

    companion object {
        @JvmStatic
        fun getFMApp() : AiStudyApp = gApp

        /**
         * Because this is lateinit, reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var gApp : AiStudyApp
    }


}
