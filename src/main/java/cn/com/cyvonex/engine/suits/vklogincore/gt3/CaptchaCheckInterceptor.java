/*
 * Retries an HTTP call after the user solves a captcha. When the response is 410 with a JSON msg
 * of NEED_GEETEST_VERIFY and a live top activity exists, it builds registration data from the
 * response headers, shows a Geetest dialog and blocks the calling thread until a dialog callback
 * answers. It then re-sends the request with the three captcha result headers. The four maps share
 * per-request state between the blocked thread and the callbacks, all keyed by the same Request
 * object, and release clears the dialog, lock and answered entries on the success path and in the
 * catch block.
 */
package cn.com.cyvonex.engine.suits.vklogincore.gt3;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import lifecycle.ActivityTracker;

/**
 * Captcha interceptor: shows a captcha dialog when the server asks for captcha verification.
 */

public class CaptchaCheckInterceptor implements Interceptor {
    /**
     * Per-request monitor; its presence also tells a callback that the request is still waiting,
     * since release removes it.
     */
    private ConcurrentMap<Request, Object> captchaLockMap = new ConcurrentHashMap<>();//captcha lock object
    private ConcurrentMap<Request, Geetest> geetestList = new ConcurrentHashMap<>();//captcha dialog.
    private ConcurrentMap<Request, Map<String, String>> geetestOperateResultMap = new ConcurrentHashMap<>();//captcha operate result.
    /**
     * Records that a callback answered, including an error that leaves the result map empty.
     */
    private ConcurrentMap<Request, Boolean> captchaAnsweredMap = new ConcurrentHashMap<>();//captcha dialog has reported back.

    private final static String GEETEST_CANCEL_KEY = "isCancel"; //geetest operate key.
    private final static String GEETEST_CANCEL_VALUE = "true"; //geetest operate value.
    private final static int HTTP_CODE_CAPTCHA_CHECK_CANCEL = 413333;//captcha dialog cancel
    private final static int HTTP_CODE_CAPTCHA_CHECK_ERROR = 410;//captcha error.

    @Override
    public Response intercept(Chain chain) throws IOException, SecurityException, CaptchaCheckException {
        Request request = chain.request();
        request.url().toString();

        Response response = chain.proceed(request);

        // Only 410 responses can lead to a captcha; any other code passes through untouched.
        if (response.code() != HTTP_CODE_CAPTCHA_CHECK_ERROR) {
            return response;
        }

        try {
            // Peeked, so a 410 that is returned unchanged below still has its body to read.
            String result = response.peekBody(Long.MAX_VALUE).string();//get api data!
            // A body that is not JSON or lacks msg throws here and reaches the catch block, so the
            // caller gets a SecurityException, not the 410.
            String msg = new JSONObject(result).getString("msg");
            Activity activity = ActivityTracker.getTopActivity();
            // Without a usable activity there is nowhere to show the dialog, so the 410 is
            // returned to the caller.
            if (!TextUtils.equals(msg, "NEED_GEETEST_VERIFY") || activity == null || activity.isFinishing()) {
                return response;
            }

            // Entries are created before the callback is registered and the dialog started, so a
            // callback arriving while this thread waits finds its lock and result map.
            captchaLockMap.put(request, new Object());

            Geetest geetest = new Geetest(activity);
            geetestList.put(request, geetest);
            Map<String, String> map = new HashMap<>();
            geetestOperateResultMap.put(request, map);

            // Posted to the dialog's handler before excute, so the registration JSON is set before
            // the flow starts.
            geetest.setRegisterResultJson(createApi1Result(response));
            geetest.setCheckCallback(new CaptchaCheckCallback() {
                @Override
                public void onCaptchaOperateSuccess(Map<String, String> resultMap) {
                    // A callback that arrives after release finds no lock and is ignored.
                    if (captchaLockMap.get(request) == null) return;
                    synchronized (captchaLockMap.get(request)) {
                        geetestOperateResultMap.get(request).putAll(resultMap);
                        captchaAnsweredMap.put(request, Boolean.TRUE);
                        if (captchaLockMap.get(request) != null) {
                            captchaLockMap.get(request).notify();
                        }
                    }
                }

                @Override
                public void onCaptchaCheckCancel() {
                    if (captchaLockMap.get(request) == null) return;
                    synchronized (captchaLockMap.get(request)) {
                        geetestOperateResultMap.get(request).put(GEETEST_CANCEL_KEY, GEETEST_CANCEL_VALUE);
                        captchaAnsweredMap.put(request, Boolean.TRUE);
                        if (captchaLockMap.get(request) != null) {
                            captchaLockMap.get(request).notify();
                        }
                    }
                }

                @Override
                public void onCaptchaCheckError() {
                    if (captchaLockMap.get(request) == null) return;
                    synchronized (captchaLockMap.get(request)) {
                        // An error stores nothing, so the waiting thread sees an empty result map
                        // and fails at the size check.
                        captchaAnsweredMap.put(request, Boolean.TRUE);
                        if (captchaLockMap.get(request) != null) {
                            captchaLockMap.get(request).notify();
                        }
                    }
                }
            });
            geetest.excute();

            synchronized (captchaLockMap.get(request)) {
                // Blocks this thread until a callback has answered; an answer given before this
                // point is seen at once. The dialog is created and started through messages on the
                // activity's main looper, so calling intercept on that thread would block those
                // messages.
                while (!captchaAnsweredMap.containsKey(request)) {
                    captchaLockMap.get(request).wait();
                }
            }

            // The dialog is dismissed and the lock entries are cleared before the result is
            // examined; the result map is kept for the checks below.
            release(request);

            // This SecurityException is caught below and rethrown with the catch block's message.
            if (geetestOperateResultMap.get(request).size() <= 0) {
                throw new SecurityException("captcha operate result is error.");
            }

            // The cancel callback adds isCancel=true, which becomes a CaptchaCheckException
            // carrying 413333; the catch block rethrows it unchanged.
            final String isCancel = geetestOperateResultMap.get(request).get(GEETEST_CANCEL_KEY);
            if (TextUtils.equals(isCancel, GEETEST_CANCEL_VALUE)) {
                throw new CaptchaCheckException(HTTP_CODE_CAPTCHA_CHECK_CANCEL, "captcha dialog being canceled");
            }

            // map is the same HashMap stored in geetestOperateResultMap, so it holds the values
            // the success callback copied in.
            Request.Builder builder = request.newBuilder();
            builder.addHeader("vk-gt-challenge", map.get("geetest_challenge"));
            builder.addHeader("vk-gt-seccode", map.get("geetest_seccode"));
            builder.addHeader("vk-gt-validate", map.get("geetest_validate"));

            geetestOperateResultMap.get(request).clear();
            geetestOperateResultMap.remove(request);

            // The retry goes once through the rest of the chain, and its response is returned as
            // is, even if it is another 410.
            return chain.proceed(builder.build());

        } catch (Exception e) {
            // Every other exception, including an IOException from the body read or the retry, is
            // reported as a SecurityException.
            release(request);
            if (e instanceof CaptchaCheckException) {
                throw (CaptchaCheckException) e;
            } else {
                throw new SecurityException("captcha init result json is error.");
            }
        }
    }

    //Registration json built from the captcha response headers
    private JSONObject createApi1Result(Response response) throws JSONException {
        // Example: vk-gt-initsuccess=true, vk-gt=abc and no vk-gt-newcaptcha give success 1, gt
        // "abc", challenge "" and new_captcha false; success is 1 only for the exact string true.
        JSONObject result = new JSONObject();
        if (response == null) return result;
        String success = response.header("vk-gt-initsuccess");
        String gt = response.header("vk-gt");
        String challenge = response.header("vk-gt-challenge");
        String newCaptcha = response.header("vk-gt-newcaptcha");
        result.put("success", (TextUtils.isEmpty(success) || !TextUtils.equals(success, "true")) ? 0 : 1);
        result.put("challenge", TextUtils.isEmpty(challenge) ? "" : challenge);
        result.put("gt", TextUtils.isEmpty(gt) ? "" : gt);
        result.put("new_captcha", !TextUtils.isEmpty(newCaptcha) && TextUtils.equals(newCaptcha, "true"));
        return result;
    }

    /**
     * Dismissal is posted to the dialog's handler, which also releases the Geetest. A second call,
     * as when a throw after the first call reaches the catch block, finds nothing left to remove.
     */
    private void release(Request request) {
        if (geetestList.get(request) != null) {
            geetestList.get(request).dismiss();
            geetestList.remove(request);
        }

        captchaLockMap.remove(request);
        captchaAnsweredMap.remove(request);
    }
}
