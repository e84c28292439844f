package util;

/**
 * The long connection's channel that the engines send on.
 */
public final class ActivityLifecycleAdapter {

    public static int channelType = 1;

    private ActivityLifecycleAdapter() {
    }
}
