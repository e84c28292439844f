package runtime;

/** Process-wide flags set at start-up. */
public class RuntimeFlags {
    private static boolean unsupportedDevice;

    public static void setUnsupportedDevice(boolean unsupported) {
        unsupportedDevice = unsupported;
    }
}
