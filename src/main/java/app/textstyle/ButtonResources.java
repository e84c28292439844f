/*
 * Holds the process-wide button, header, empty-state and theme resource choices as mutable static
 * fields that start at the common UI module's defaults. A setter overwrites a field for every
 * later caller, because nothing is kept per instance. Getters either return the stored id or
 * value, or turn the stored id into a Drawable or ColorStateList through ContextCompat at call
 * time. Because that lookup happens on each call, a setter must run before the views it should
 * affect are styled, and views styled earlier keep what they already received. TextStyles reads
 * these getters to dress TextViews.
 */
package app.textstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.melderio.cyvonex.engine.commonui.R;

public class ButtonResources {
    /**
     * The values are Android resource ids, not loaded resources. The fields are public and
     * non-final, so code can also assign them directly without going through the setters.
     */
    public static int majorButtonRes = R.drawable.common_btn_common_major;
    public static int secondarySolidButtonRes = R.drawable.common_btn_common_secondary_solid;
    public static int secondaryStrokeButtonRes = R.drawable.common_btn_common_secondary_stroke;
    public static int majorSmallButtonRes = R.drawable.common_btn_common_major_small;
    public static int secondarySolidSmallButtonRes = R.drawable.common_btn_common_secondary_solid_small;
    /**
     * Starts as the same drawable as secondaryStrokeButtonRes, but the two are stored separately,
     * so changing one through its setter leaves the other as it was.
     */
    public static int secondaryStrokeAltRes = R.drawable.common_btn_common_secondary_stroke;
    public static int thirdlySmallButtonRes = R.drawable.common_btn_common_thirdly_small;
    /**
     * Both circle ids point at mipmap resources and are handed out only as ids through their
     * getters, never resolved here.
     */
    public static int circleNextButtonRes = R.mipmap.common_circle_next_btn;
    public static int circleNotNextButtonRes = R.mipmap.common_circle_not_next_btn;
    public static int majorAutoButtonRes = R.drawable.common_btn_common_major_auto;
    public static int dialogMajorButtonRes = R.drawable.common_btn_dialog_major;
    public static int dialogSecondaryButtonRes = R.drawable.common_btn_dialog_secondary;
    // header button
    public static int headerSettingRes = R.drawable.common_config_header_setting;
    public static int headerRefreshRes = R.drawable.common_config_header_refresh;
    public static int headerBackRes = R.drawable.common_config_header_back;
    public static int headerCloseRes = R.drawable.common_config_header_close;
    // theme
    public static String themeColorHex = "#718F44";
    /**
     * Parsed into a packed ARGB int once, when the class is first loaded; setAccentColor later
     * replaces the int directly with no parsing.
     */
    public static int accentColor = Color.parseColor("#F85415");
    // empty
    public static int noNetworkImageRes = R.drawable.common_no_network_image;
    public static int noLoginImageRes = R.drawable.common_no_login_image;
    public static int noChildImageRes = R.drawable.common_no_child_image;

    /**
     * Returns the string exactly as last stored, with no checking, so it is null if
     * setThemeColorHex was given null.
     */
    public static String getThemeColorHex() {
        return themeColorHex;
    }

    public static void setNoChildImageRes(int noChildImageRes) {
        ButtonResources.noChildImageRes = noChildImageRes;
    }

    public static void setNoLoginImageRes(int noLoginImageRes) {
        ButtonResources.noLoginImageRes = noLoginImageRes;
    }

    public static void setNoNetworkImageRes(int noNetworkImageRes) {
        ButtonResources.noNetworkImageRes = noNetworkImageRes;
    }

    /**
     * Expects a packed ARGB colour int, not a colour resource id; an R.color id passed here would
     * be stored and returned as if its number were a colour.
     */
    public static void setAccentColor(@ColorInt int accentColor) {
        ButtonResources.accentColor = accentColor;
    }

    public static void setMajorAutoButtonRes(@DrawableRes int majorAutoButtonRes) {
        ButtonResources.majorAutoButtonRes = majorAutoButtonRes;
    }

    public static void setCircleNextButtonRes(@DrawableRes int circleNextButtonRes) {
        ButtonResources.circleNextButtonRes = circleNextButtonRes;
    }

    public static void setCircleNotNextButtonRes(@DrawableRes int circleNotNextButtonRes) {
        ButtonResources.circleNotNextButtonRes = circleNotNextButtonRes;
    }

    public static void setDialogMajorButtonRes(@DrawableRes int dialogMajorButtonRes) {
        ButtonResources.dialogMajorButtonRes = dialogMajorButtonRes;
    }

    public static void setDialogSecondaryButtonRes(@DrawableRes int dialogSecondaryButtonRes) {
        ButtonResources.dialogSecondaryButtonRes = dialogSecondaryButtonRes;
    }

    public static void setMajorButtonRes(@DrawableRes int majorButtonRes) {
        ButtonResources.majorButtonRes = majorButtonRes;
    }

    public static void setMajorSmallButtonRes(@DrawableRes int majorSmallButtonRes) {
        ButtonResources.majorSmallButtonRes = majorSmallButtonRes;
    }

    public static void setSecondarySolidButtonRes(@DrawableRes int secondarySolidButtonRes) {
        ButtonResources.secondarySolidButtonRes = secondarySolidButtonRes;
    }

    public static void setSecondarySolidSmallButtonRes(@DrawableRes int secondarySolidSmallButtonRes) {
        ButtonResources.secondarySolidSmallButtonRes = secondarySolidSmallButtonRes;
    }

    public static void setSecondaryStrokeButtonRes(@DrawableRes int secondaryStrokeButtonRes) {
        ButtonResources.secondaryStrokeButtonRes = secondaryStrokeButtonRes;
    }

    public static void setSecondaryStrokeAltRes(@DrawableRes int secondaryStrokeAltRes) {
        ButtonResources.secondaryStrokeAltRes = secondaryStrokeAltRes;
    }

    public static void setThirdlySmallButtonRes(@DrawableRes int thirdlySmallButtonRes) {
        ButtonResources.thirdlySmallButtonRes = thirdlySmallButtonRes;
    }

    public static void setHeaderBackRes(@DrawableRes int headerBackRes) {
        ButtonResources.headerBackRes = headerBackRes;
    }

    public static void setHeaderCloseRes(@DrawableRes int headerCloseRes) {
        ButtonResources.headerCloseRes = headerCloseRes;
    }

    public static void setHeaderRefreshRes(@DrawableRes int headerRefreshRes) {
        ButtonResources.headerRefreshRes = headerRefreshRes;
    }

    public static void setHeaderSettingRes(int headerSettingRes) {
        ButtonResources.headerSettingRes = headerSettingRes;
    }

    /**
     * The string is stored as given and is neither validated nor parsed here.
     */
    public static void setThemeColorHex(String themeColorHex) {
        ButtonResources.themeColorHex = themeColorHex;
    }

    public static int getNoChildImageRes() {
        return noChildImageRes;
    }

    public static int getNoLoginImageRes() {
        return noLoginImageRes;
    }

    public static int getNoNetworkImageRes() {
        return noNetworkImageRes;
    }

    @ColorInt
    public static int getAccentColor() {
        return accentColor;
    }

    /**
     * Resolves whichever id is stored at the moment of the call, so the context's resources must
     * contain that id, and a setter call in between changes what the next call returns.
     */
    public static Drawable getMajorAutoButtonDrawable(Context context) {
        return ContextCompat.getDrawable(context, majorAutoButtonRes);
    }

    @DrawableRes
    public static int getCircleNextButtonRes() {
        return circleNextButtonRes;
    }

    @DrawableRes
    public static int getCircleNotNextButtonRes() {
        return circleNotNextButtonRes;
    }

    public static Drawable getDialogMajorDrawable(Context context) {
        return ContextCompat.getDrawable(context, dialogMajorButtonRes);
    }

    /**
     * Reads the same id that getDialogMajorDrawable uses, but as a ColorStateList. The lint
     * suppression silences the drawable-versus-colour type warning, and the resource behind the id
     * must also load as a colour state list or the lookup fails.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getDialogMajorColors(Context context) {
        return ContextCompat.getColorStateList(context, dialogMajorButtonRes);
    }

    public static Drawable getDialogSecondaryDrawable(Context context) {
        return ContextCompat.getDrawable(context, dialogSecondaryButtonRes);
    }

    @SuppressLint("ResourceType")
    public static ColorStateList getDialogSecondaryColors(Context context) {
        return ContextCompat.getColorStateList(context, dialogSecondaryButtonRes);
    }

    public static Drawable getMajorButtonDrawable(Context context) {
        return ContextCompat.getDrawable(context, majorButtonRes);
    }

    /**
     * TextStyles takes this colour list for the common, major, small and part-common styles, so
     * setMajorButtonRes changes their text colour while their backgrounds come from other fields.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getMajorButtonColors(Context context) {
        return ContextCompat.getColorStateList(context, majorButtonRes);
    }

    /**
     * There is no matching colour getter for the small variant; TextStyles pairs this background
     * with the full-size major colours.
     */
    public static Drawable getMajorSmallDrawable(Context context) {
        return ContextCompat.getDrawable(context, majorSmallButtonRes);
    }

    public static Drawable getSecondarySolidDrawable(Context context) {
        return ContextCompat.getDrawable(context, secondarySolidButtonRes);
    }

    @SuppressLint("ResourceType")
    public static ColorStateList getSecondarySolidColors(Context context) {
        return ContextCompat.getColorStateList(context, secondarySolidButtonRes);
    }

    public static Drawable getSecondarySolidSmallDrawable(Context context) {
        return ContextCompat.getDrawable(context, secondarySolidSmallButtonRes);
    }

    public static Drawable getSecondaryStrokeDrawable(Context context) {
        return ContextCompat.getDrawable(context, secondaryStrokeButtonRes);
    }

    /**
     * Shared by the header and thirdly styles in TextStyles, so both take their text colour from
     * secondaryStrokeButtonRes even when secondaryStrokeAltRes has been changed.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getSecondaryStrokeColors(Context context) {
        return ContextCompat.getColorStateList(context, secondaryStrokeButtonRes);
    }

    public static Drawable getSecondaryStrokeAltDrawable(Context context) {
        return ContextCompat.getDrawable(context, secondaryStrokeAltRes);
    }

    /**
     * This and getThirdlySmallDrawable read the same id, one as colours and one as a drawable, so
     * a single setThirdlySmallButtonRes call changes both background and text colour.
     */
    @SuppressLint("ResourceType")
    public static ColorStateList getThirdlySmallColors(Context context) {
        return ContextCompat.getColorStateList(context, thirdlySmallButtonRes);
    }

    public static Drawable getThirdlySmallDrawable(Context context) {
        return ContextCompat.getDrawable(context, thirdlySmallButtonRes);
    }

    /**
     * Header drawables are resolved from the current ids on every call, the same way as the button
     * drawables.
     */
    public static Drawable getHeaderBackDrawable(Context context) {
        return ContextCompat.getDrawable(context, headerBackRes);
    }

    public static Drawable getHeaderCloseDrawable(Context context) {
        return ContextCompat.getDrawable(context, headerCloseRes);
    }

    public static Drawable getHeaderRefreshDrawable(Context context) {
        return ContextCompat.getDrawable(context, headerRefreshRes);
    }

    public static Drawable getHeaderSettingDrawable(Context context) {
        return ContextCompat.getDrawable(context, headerSettingRes);
    }
}
