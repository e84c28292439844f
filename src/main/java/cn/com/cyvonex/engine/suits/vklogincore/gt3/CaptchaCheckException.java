package cn.com.cyvonex.engine.suits.vklogincore.gt3;

import java.io.IOException;

/** A request stopped by the captcha check, e.g. because the user closed the captcha. */
public class CaptchaCheckException extends IOException {
    private final int code;

    public CaptchaCheckException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
