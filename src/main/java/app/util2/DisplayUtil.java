package app.util2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and screen size. Conversions round to the nearest pixel (or dp).
 */
public class DisplayUtil {
    /** The width, in dp, that the screens are designed for (see adaptDensity). */
    public static final float DESIGN_WIDTH_DP = 365f;

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales the activity's density so that the shorter screen side is DESIGN_WIDTH_DP wide; text
     * keeps the user's font scale.
     */
    public static void adaptDensity(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (shortSide <= 0) {
            return;
        }
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = shortSide / DESIGN_WIDTH_DP;
        metrics.scaledDensity = metrics.density * fontScale;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
