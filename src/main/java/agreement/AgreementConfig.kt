package agreement

import app.util2.AppContext
import com.melderio.cyvonex.engine.language.R

/** The three agreements the login and privacy screens link to: user, privacy and child privacy. */
object AgreementConfig {
    data class Agreement(val title: String, val url: String)

    private const val BASE = "https://agreements.example/ucenter/agreement/detail/?from=app&type="

    @JvmStatic
    fun getAgreements(): List<Agreement> {
        val res = AppContext.getContext().resources
        return listOf(
            Agreement(res.getString(R.string.login_app_protocol_account), BASE + "user"),
            Agreement(res.getString(R.string.login_app_protocol_private), BASE + "privacy"),
            Agreement(res.getString(R.string.login_app_protocol_child), BASE + "child"),
        )
    }
}
