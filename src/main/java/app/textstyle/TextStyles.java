/*
 * Gives TextViews fixed button looks by taking a background Drawable and a text ColorStateList
 * from ButtonResources, then setting the text size in scaled pixels and the gravity. Most looks
 * come in pairs: a two-argument Default method that supplies one of the size constants, and a
 * three-argument method that accepts any size. applyPartCommonAutoText has a fixed size, and
 * applyThirdlySmallText has only the sized form. ButtonResources is read on every call, so a
 * resource override must be set before a view is styled to affect it. Each call replaces the
 * view's existing background, text colour, size and gravity.
 */
package app.textstyle;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TextStyles {

    /**
     * Sizes are in sp and are applied with COMPLEX_UNIT_SP, so they scale with the user's font
     * setting; for example 20 becomes 20 × density × fontScale, about 60 px at density 3 and scale
     * 1.0.
     */
    public final static int COMMON_TEXT_SIZE = 20;
    public final static int COMMON_TEXT_SIZE_AUTO = 26;
    public final static int DIALOG_TEXT_SIZE = 24;
    public final static int PART_COMMON_TEXT_SIZE_AUTO = 18;
    public final static int SMALL_TEXT_SIZE = 17;

    /**
     * Uses the auto background with the major text colours at 26 sp; these come from two different
     * ButtonResources fields, so overriding one does not change the other.
     */
    public static void applyCommonAutoStyle(Context context, final TextView textView) {
        applyCommonStyle(context, textView, COMMON_TEXT_SIZE_AUTO);
    }

    public static void applyCommonStyle(Context context, final TextView textView, final int size) {
        // setBackground also applies any padding the drawable defines, which replaces the view's
        // existing padding.
        textView.setBackground(ButtonResources.getMajorAutoButtonDrawable(context));
        textView.setTextColor(ButtonResources.getMajorButtonColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    public static void applyDialogStyleDefault(Context context, final TextView textView) {
        applyDialogStyle(context, textView, DIALOG_TEXT_SIZE);
    }

    /**
     * Background and colours both come from dialogMajorButtonRes, so one setter in ButtonResources
     * restyles both.
     */
    public static void applyDialogStyle(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getDialogMajorDrawable(context));
        textView.setTextColor(ButtonResources.getDialogMajorColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    public static void applySecondaryDialogStyleDefault(Context context, final TextView textView) {
        applySecondaryDialogStyle(context, textView, DIALOG_TEXT_SIZE);
    }

    public static void applySecondaryDialogStyle(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getDialogSecondaryDrawable(context));
        textView.setTextColor(ButtonResources.getDialogSecondaryColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    public static void applyMajorTextDefault(Context context, final TextView textView) {
        applyMajorText(context, textView, COMMON_TEXT_SIZE);
    }

    public static void applyMajorText(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getMajorButtonDrawable(context));
        textView.setTextColor(ButtonResources.getMajorButtonColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    public static void applySmallTextDefault(Context context, final TextView textView) {
        applySmallText(context, textView, SMALL_TEXT_SIZE);
    }

    /**
     * Pairs the small background with the full-size major colour list, because ButtonResources
     * offers no small colour list.
     */
    public static void applySmallText(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getMajorSmallDrawable(context));
        textView.setTextColor(ButtonResources.getMajorButtonColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Has no size parameter and sets only horizontal centring. TextView then supplies top gravity,
     * so the text sits at the top of the view rather than at mid-height.
     */
    public static void applyPartCommonAutoText(Context context, final TextView tvView) {
        tvView.setBackground(ButtonResources.getMajorAutoButtonDrawable(context));
        tvView.setTextColor(ButtonResources.getMajorButtonColors(context));
        tvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextStyles.PART_COMMON_TEXT_SIZE_AUTO);
        tvView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public static void applyOutlineTextDefault(Context context, final TextView textView) {
        applyOutlineText(context, textView, COMMON_TEXT_SIZE);
    }

    /**
     * Uses the secondary solid background and its own colour list.
     */
    public static void applyOutlineText(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getSecondarySolidDrawable(context));
        textView.setTextColor(ButtonResources.getSecondarySolidColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    public static void applyOutlineSmallTextDefault(Context context, final TextView textView) {
        applyOutlineSmallText(context, textView, SMALL_TEXT_SIZE);
    }

    public static void applyOutlineSmallText(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getSecondarySolidSmallDrawable(context));
        textView.setTextColor(ButtonResources.getSecondarySolidColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    public static void applyHeaderTextDefault(Context context, final TextView textView) {
        applyHeaderText(context, textView, COMMON_TEXT_SIZE);
    }

    public static void applyHeaderText(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getSecondaryStrokeDrawable(context));
        textView.setTextColor(ButtonResources.getSecondaryStrokeColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    public static void applyThirdlyTextDefault(Context context, final TextView textView) {
        applyThirdlyText(context, textView, SMALL_TEXT_SIZE);
    }

    /**
     * The background comes from secondaryStrokeAltRes but the colours come from
     * secondaryStrokeButtonRes. Both hold the same id by default and differ only if one of them is
     * set without the other.
     */
    public static void applyThirdlyText(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getSecondaryStrokeAltDrawable(context));
        textView.setTextColor(ButtonResources.getSecondaryStrokeColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * Has no default-size form, so callers always pass a size; background and colours both come
     * from thirdlySmallButtonRes.
     */
    public static void applyThirdlySmallText(Context context, final TextView textView, final int size) {
        textView.setBackground(ButtonResources.getThirdlySmallDrawable(context));
        textView.setTextColor(ButtonResources.getThirdlySmallColors(context));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
    }


}
