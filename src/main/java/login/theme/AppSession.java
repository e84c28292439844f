package login.theme;

import android.text.TextUtils;

import app.config.BuildConfig;

/**
 * The login module's session: the theme and config that AiStudyApp starts it with. Java callers
 * read it as AppSession.instance, Kotlin callers as AppSession.session.
 */
public class AppSession {
    public static final AppSession instance = new AppSession();
    public static final AppSession session = instance;

    private LoginThemeConfig themeConfig;
    private LoginConfig loginConfig;

    public static void startLogin(LoginThemeConfig theme, LoginConfig config) {
        instance.themeConfig = theme;
        instance.loginConfig = config;
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }

    /** The one-key login SDK's key, handed on as given. */
    public String getAuthSdkInfo() {
        return loginConfig == null ? null : loginConfig.getEncodedParam();
    }

    public boolean isOneKeyLoginEnabled() {
        return !TextUtils.isEmpty(getAuthSdkInfo());
    }

    /** The store the app was built for. */
    public String getChannel() {
        return BuildConfig.FLAVOR;
    }

    public String getChannelFrom() {
        return BuildConfig.FLAVOR;
    }
}
