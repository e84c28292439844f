package cn.com.cyvonex.libs.rookieconfig.message;

/**
 * A message on the long connection: who sends it, on which channel, its bytes and the business
 * that handles it.
 */
public class VKChannelMessage {

    public final String userId;
    public final int channelType;
    public final byte[] data;
    public final String timestamp;
    public String businessId;

    public VKChannelMessage(String userId, int channelType, byte[] data, String timestamp) {
        this.userId = userId;
        this.channelType = channelType;
        this.data = data;
        this.timestamp = timestamp;
    }
}
