package cn.com.cyvonex.engine.suits.vklogincore.gt3;

import java.util.Map;

/** The outcome of one captcha round shown by Geetest. */
public interface CaptchaCheckCallback {
    /** The passed captcha: geetest_challenge, geetest_validate and geetest_seccode. */
    void onCaptchaOperateSuccess(Map<String, String> resultMap);

    void onCaptchaCheckCancel();

    void onCaptchaCheckError();
}
