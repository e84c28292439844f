package numbers;

/**
 * Small number helpers.
 */
public class NumberUtils {

    /** The value as decimal text, left-padded with zeros to at least the given width. */
    public static String pad(int value, int width) {
        StringBuilder text = new StringBuilder(String.valueOf(value));
        while (text.length() < width) {
            text.insert(0, '0');
        }
        return text.toString();
    }

    /** The value kept within [min, max]; when max is below min, min wins. */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The value kept within [min, max]; when max is below min, min wins. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The value, at most max. */
    public static int clamp(int value, int max) {
        return Math.min(value, max);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }
}
