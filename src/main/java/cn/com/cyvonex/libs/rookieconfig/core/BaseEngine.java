package cn.com.cyvonex.libs.rookieconfig.core;

/**
 * Base of the engines that talk over the long connection: the signed-in user they send for.
 */
public abstract class BaseEngine {

    protected String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
