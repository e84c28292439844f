package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/** The id that identifies this device to the speech services. */
public class DeviceIdProvider {

    /** The Android id, or null when the system has none. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
