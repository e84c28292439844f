/*
 * Reads and writes account strings in the private "UserInfo" preferences through one get/set pair,
 * and each call looks the preferences up by name again. A key that was never written reads as an
 * empty string.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in account's token and profile, under the keys that account.UserInfo names. */
public class PhoneUtils {
    private static SharedPreferences prefs(Context context) {
        // Within a process, getSharedPreferences returns the same instance for the same name, so
        // lookups made through separate calls see each other's writes.
        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void set(Context context, String key, String value) {
        // commit() blocks the calling thread until the write reaches disk, and its success flag is
        // ignored here.
        prefs(context).edit().putString(key, value).commit();
    }

    public static String getToken(Context context) {
        return get(context, "token");
    }

    public static void setToken(Context context, String token) {
        set(context, "token", token);
    }

    public static String getUserId(Context context) {
        return get(context, "userId");
    }

    public static void setUserId(Context context, String userId) {
        set(context, "userId", userId);
    }

    public static String getUserType(Context context) {
        return get(context, "userType");
    }

    public static void setUserType(Context context, String userType) {
        set(context, "userType", userType);
    }

    public static String getPhone(Context context) {
        return get(context, "phone");
    }

    public static void setPhone(Context context, String phone) {
        set(context, "phone", phone);
    }

    public static void setAvatar(Context context, String avatar) {
        set(context, "avatar", avatar);
    }

    public static void setUserName(Context context, String name) {
        set(context, "userName", name);
    }
}
