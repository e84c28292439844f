package app.state;

import app.util2.AppContext;
import app.util2.ObjectStore;

/**
 * Home screen flags kept across starts: whether the first-time guide is still due (HomeMainView
 * clears "HOME_SHOW_GUIDE" when it shows the guide) and whether a gift the server announced is
 * waiting to be shown.
 */
public class HomeStateHelper {
    public static final String KEY_SHOW_GUIDE = "HOME_SHOW_GUIDE";
    public static final String KEY_GIFT_PENDING = "HOME_GIFT_PENDING";

    public static boolean shouldShowGuide() {
        return ObjectStore.getBoolean(AppContext.get(), KEY_SHOW_GUIDE, true);
    }

    public static boolean isGiftPending() {
        return ObjectStore.getBoolean(AppContext.get(), KEY_GIFT_PENDING, false);
    }

    public static void setGiftPending(boolean pending) {
        ObjectStore.putBoolean(AppContext.get(), KEY_GIFT_PENDING, pending);
    }

    /** Turns the first-time guide on or off (the custom course turns it off once its guided run is confirmed). */
    public static void setNewbieGuideEnabled(boolean enabled) {
        ObjectStore.putBoolean(AppContext.get(), KEY_SHOW_GUIDE, enabled);
    }
}
