/*
 * Turns one URL into a navigation and then closes. initData calls handleUrl, which reads the url
 * field and dispatches on its scheme. http and https open the in-app browser route, "aistudy" goes
 * to RouterFacade as an internal route, and any other scheme is decoded and launched as an
 * ACTION_VIEW intent. Every path, including empty input and caught exceptions, ends in finish(),
 * so the activity never stays open after dispatch.
 */
package cn.com.cyvonex.fm.hyper

import android.content.Intent
import android.net.Uri
import app.nav.RouterFacade
import app.util2.AppContext
import app.util2.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.view.BaseActivity
import app.ui.ToastUtils
import java.net.URLDecoder

/**
 * URL处理路由活动
 * 负责处理应用内的URL路由，如微信等
 */
@Route(path = "/app/openurl")
class OpenUrlActivity : BaseActivity() {

    override fun getLayoutContentId(): Int {
        return R.layout.hyper_open_url_act
    }

    override fun initView() {

    }

    override fun initData() {
        handleUrl()
    }

    /**
     * Set from the intent's "url" extra by the ARouter injector. It stays null if that extra is
     * absent.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    /**
     * 处理外部URL（如weixin://）
     */
    fun openExternalUrl() {

        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(URLDecoder.decode(url, "UTF-8"))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // resolveActivity returns null when no installed app handles the URI. In that case the
            // tip is shown instead of calling startActivity.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                showWeixinInstallTip()
            }
            finish()

        } catch (e: Exception) {
            Logger.error(TAG, "Error handling external URL: ${e.message}")
            finish()
        }
    }

    /**
     * 处理HTTP/HTTPS URL
     */
    fun openHttpUrl() {
        try {
            RouterFacade.navigateWithContext("/app/browser?url=${Uri.encode(url)}", this)
            finish()
        } catch (e: Exception) {
            Logger.error(TAG, "Error handling HTTP URL: ${e.message}")
            finish()
        }
    }

    /**
     * 处理内部路由
     */
    fun openInternalRoute() {
        try {
            RouterFacade.navigateWithContext(url, this)
            finish()
        } catch (e: Exception) {
            Logger.error(TAG, "Error handling internal router: ${e.message}")
            finish()
        }
    }

    /**
     * 处理URL的主要逻辑
     */
    fun handleUrl() {
        if (url.isNullOrEmpty()) {
            Logger.error(TAG, "URL is empty")
            finish()
            return
        }

        Logger.info(TAG, "handleUrl: $url")

        try {
            // Uri.parse does not validate, so a string with no colon, such as "abc", yields a null
            // scheme and is rejected below.
            val scheme = Uri.parse(url).scheme
            if (scheme.isNullOrEmpty()) {
                Logger.error(TAG, "Invalid URL scheme")
                finish()
                return
            }

            when (scheme.lowercase()) {
                "http", "https" -> openHttpUrl()
                "aistudy" -> openInternalRoute()
                else -> openExternalUrl()
            }

        } catch (e: Exception) {
            Logger.error(TAG, "Error parsing URL: ${e.message}")
            finish()
        }
    }

    /**
     * 显示微信安装提示
     */
    fun showWeixinInstallTip() {
        Logger.warn(TAG, "No app can handle this URL: $url")
        if (url?.startsWith("weixin://dl") == true) {
            ToastUtils.show(AppContext.getContext(), "打开微信小程序失败，请安装微信")
        }

    }

    companion object {
        const val TAG = "OpenUrlActivity"
    }
}
