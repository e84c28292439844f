package app.util2;

import android.text.TextUtils;

public class StringUtils {
    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
