package util;

import cn.com.cyvonex.libs.rookieconfig.message.VKChannelMessage;

/**
 * Sends messages over the long connection. The connection is opened elsewhere and handed over with
 * setChannel; without one nothing is sent.
 */
public final class ChannelManager {

    /** An open long connection. */
    public interface Channel {
        /** Sends the message and returns its id, or null when it could not be sent. */
        String send(VKChannelMessage message);
    }

    private static final ChannelManager INSTANCE = new ChannelManager();

    private volatile Channel channel;

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /** The message id, or null when there is no connection. */
    public String send(VKChannelMessage message) {
        Channel current = channel;
        return current == null ? null : current.send(message);
    }
}
