/*
 * Builds the login theme and the login options and hands both to AppSession.startLogin.
 * showPrivacyDialog is the only public entry point, and AiStudyApp calls it during its
 * consent-gated init.
 */
package com.cyvonex.aistudy.app

import agreement.AgreementConfig
import android.content.Context
import com.melderio.cyvonex.engine.commonui.R
import display.DensityHelper
import login.theme.AppSession
import login.theme.LoginConfig
import login.theme.LoginThemeConfig

object PrivacyConfig {

    @JvmStatic
    fun showPrivacyDialog(context: Context) {
        AppSession.startLogin(buildLoginTheme(context), buildLoginConfig())
    }

    /**
     * The primary colour comes from a commonui colour resource, and the input border is one dp
     * converted to pixels for the current density.
     */
    private fun buildLoginTheme(context: Context): LoginThemeConfig {
        return LoginThemeConfig(
            context,
            primaryColor = context.getColor(R.color.config_color_697),
            inputBorderWidth = DensityHelper.dp2px(1.0f)
        )
    }

    /**
     * The options are fixed: test login is off, the cache is used, the language is Chinese with
     * country code 86, and the agreements are read from AgreementConfig on each call.
     */
    private fun buildLoginConfig(): LoginConfig {
        return LoginConfig(
            showMultiLoginType = 3,
            defaultLoginType = 2,
            showOtherLogin = true,
            enableTestLogin = false,
            enableViewModel = true,
            agreementDataList = AgreementConfig.getAgreements(),
            bjhLandSchemeUrl = "https://ailearn.studyco.example/ucenter/agreement/detail/?type=privacy&from=app&title=%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96",
            useCache = true,
            encodedParam = "Zaddr1yHpRmrbAqjayuuGpw" + "+j3TQgZs8KmRSxZbOitOmPma8PEPTaS4y6ZLIRSNq17IyNe7lXY3kMWCPNbH/34oEUOoEn0f0YoL8yqpwIpBHATbNDh3wETxp0jb2cgFPo2RkMEr/N9Y" + "+RHEPqon+ZkxgqW6Y22/OQkGowjHDGzL7C0q6XoICipwHHG5UFS0mXdUTtbIWen4D+DYmLx+4hf5Bo7cJp4gsiGt9r8X95UHWlalXJgFHLJSdfaIIvZngzffsBXHHoQOXu5LQevxF2wnEe" + "+uTN4Zy7ghBFJlzxAJRUosg8dyOMg==",
            language = "cn",
            countryCode = "86",
        )
    }
}
