package cn.com.cyvonex.libs.rookieconfig.core.im;

/**
 * One business's end of the IM channel: ImEngine hands it the messages and answers addressed to its
 * businessId.
 */
public abstract class BusinessImEngine {

    public String businessId;

    public BusinessImEngine(String businessId) {
        this.businessId = businessId;
    }

    public abstract void onReceiveDownData(String type, String messageId, String data);

    public abstract void onResponse(String messageId, int code, String data);
}
