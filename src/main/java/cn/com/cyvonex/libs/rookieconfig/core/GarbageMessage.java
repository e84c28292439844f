package cn.com.cyvonex.libs.rookieconfig.core;

/**
 * A message sent over the long connection that has had no answer yet.
 */
public class GarbageMessage {

    public final String messageId;
    public final String businessId;
    public final long sentAt;

    public GarbageMessage(String messageId, String businessId, long sentAt) {
        this.messageId = messageId;
        this.businessId = businessId;
        this.sentAt = sentAt;
    }
}
