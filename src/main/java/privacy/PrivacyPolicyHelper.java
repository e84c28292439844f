package privacy;

import android.content.Context;

/**
 * The one stored consent flag, in the "protocolAgree" preferences that
 * com.cyvonex.preferences.ProtocolAgree describes. The Application reads it as isPrivacyAccepted,
 * the splash as isAgreed, so both see the same answer.
 */
public class PrivacyPolicyHelper {
    public static final String PREFS = "protocolAgree";
    public static final String KEY = "isAgreeUserProtocol";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).commit();
    }

    public static boolean isPrivacyAccepted(Context context) {
        return isAgreed(context);
    }
}
