package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the app shows dates and texts in: current is a language tag ("zh", "en", ...), or
 * empty for the device's language.
 */
public class LocaleManager {
    public static String current = "";

    public static Locale getLocale(String languageTag) {
        return TextUtils.isEmpty(languageTag) ? Locale.getDefault() : Locale.forLanguageTag(languageTag);
    }

    /** The string in the current language. */
    public static String getString(Context context, int resId) {
        if (TextUtils.isEmpty(current)) {
            return context.getString(resId);
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(current));
        return context.createConfigurationContext(configuration).getString(resId);
    }
}
