package com.cyvonex.study.utils.crashCapture;

/**
 * Crash-capture logger settings: the app id and channel that log lines are tagged with.
 * CustomInstance() gives a fresh config to init.
 */
public class VkLoggerConfig {
    private static VkLoggerConfig current;
    private long appId;
    private String channel;

    public static VkLoggerConfig CustomInstance() {
        return new VkLoggerConfig();
    }

    public void init(long appId, String channel) {
        this.appId = appId;
        this.channel = channel;
        current = this;
    }
}
