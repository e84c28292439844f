/*
 * Holds a static boolean flag that stays false until enable() sets it true.
 */
package com.bytedance.retrofit2;

public class FlagHolder {
   public static boolean enabled = false;

    public static void enable() {
        FlagHolder.enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
