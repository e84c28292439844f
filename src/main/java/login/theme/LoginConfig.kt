package login.theme

import agreement.AgreementConfig

/** What the login module is started with (PrivacyConfig builds it on every start). */
data class LoginConfig(
    val showMultiLoginType: Int,
    val defaultLoginType: Int,
    val showOtherLogin: Boolean,
    val enableTestLogin: Boolean,
    val enableViewModel: Boolean,
    val agreementDataList: List<AgreementConfig.Agreement>,
    val bjhLandSchemeUrl: String,
    val useCache: Boolean,
    val encodedParam: String,
    val language: String,
    val countryCode: String,
)
