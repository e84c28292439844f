/*
 * Drives a Geetest captcha dialog from any thread by posting messages to a handler on the
 * activity's main looper, so every SDK call runs there in posting order. The constructor queues
 * creation of the SDK helper and its config with a listener; setRegisterResultJson then queues the
 * registration JSON, excute queues the start, and dismiss queues closing followed by release. The
 * listener turns SDK events into CaptchaCheckCallback calls: a close is a cancel, a failure is an
 * error, and a dialog result is parsed into a map of challenge, validate and seccode. A null
 * activity leaves the handler null, so every posting method does nothing.
 */
package cn.com.cyvonex.engine.suits.vklogincore.gt3;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * captcha check
 */

public class Geetest {

    /**
     * Message codes switched on in mainHandler; each public posting method sends one of them.
     */
    private final static int MESSAGE_WHAT_START_GEETEST = 0X1;
    private final static int MESSAGE_WHAT_FINISH_GEETEST = 0X2;
    private final static int MESSAGE_WHAT_CLOSE_GEETEST = 0X4;
    private final static int MESSAGE_WHAT_CREATE_GEETEST = 0X8;
    private final static int MESSAGE_WHAT_SETAPI1JSON = 0X10;
    private final static int MESSAGE_WHAT_DIALOG_DISMISS = 0X20;

    private Handler mainHandler;
    /**
     * Weak, so a pending dialog does not keep the activity alive; it is checked before creating,
     * starting and dismissing.
     */
    private WeakReference<Activity> mActivity;

    private GT3GeetestUtils gt3GeetestUtilsBind;//geetest dialog bind;
    private GT3ConfigBean gt3ConfigBean;//geetest dialog config;
    private GT3Listener listener;//geetest dialog callback;

    /**
     * Read by the listener on the main thread; set from the caller's thread before excute and
     * nulled by release, after which SDK events are dropped.
     */
    private CaptchaCheckCallback callback;

    public Geetest(Activity activity) {
        if (activity == null) return;
        mActivity = new WeakReference<>(activity);
        // This handler runs its messages one at a time on the activity's main thread in the order
        // they were sent, which keeps create, set JSON and start in sequence.
        mainHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MESSAGE_WHAT_START_GEETEST:
                        gt3Start();
                        break;
                    case MESSAGE_WHAT_FINISH_GEETEST:
                        break;
                    case MESSAGE_WHAT_CLOSE_GEETEST:
                        break;
                    case MESSAGE_WHAT_CREATE_GEETEST:
                        // If the activity is gone, the helper stays null and the later set-JSON
                        // and start messages return without effect.
                        if (mActivity == null || mActivity.get() == null
                                || mActivity.get().isFinishing()) {
                            return;
                        }

                        gt3GeetestUtilsBind = new GT3GeetestUtils(mActivity.get());
                        gt3ConfigBean = new GT3ConfigBean();
                        gt3ConfigBean.setPattern(1);
                        gt3ConfigBean.setCanceledOnTouchOutside(false);
                        gt3ConfigBean.setUnCanceledOnTouchKeyCodeBack(true);
                        listener = new GT3Listener() {
                            @Override
                            public void onClosed(int i) {
                                if (callback != null) {
                                    callback.onCaptchaCheckCancel();
                                }
                            }

                            @Override
                            public void onSuccess(String s) {

                            }

                            @Override
                            public void onFailed(GT3ErrorBean s) {
                                if (callback != null) {
                                    callback.onCaptchaCheckError();
                                }
                            }


                            @Override
                            public void onButtonClick() {
                                gt3GeetestUtilsBind.getGeetest();
                            }

                            @Override
                            public void onDialogResult(String s) throws JSONException {
                                super.onDialogResult(s);
                                if (callback != null) {
                                    // A parse failure is swallowed, leaving only the fields read
                                    // before it; the callback still receives that map, and an
                                    // empty one makes the interceptor fail.
                                    Map<String, String> map = new HashMap<>();
                                    try {
                                        JSONObject obj = new JSONObject(s);
                                        map.put("geetest_challenge", obj.getString("geetest_challenge"));
                                        map.put("geetest_validate", obj.getString("geetest_validate"));
                                        map.put("geetest_seccode", obj.getString("geetest_seccode"));
                                    } catch (Exception e) {
                                    }
                                    callback.onCaptchaOperateSuccess(map);
                                }
                            }

                            @Override
                            public void onReceiveCaptchaCode(int i) {

                            }

                            @Override
                            public void onStatistics(String s) {

                            }
                        };
                        gt3ConfigBean.setListener(listener);
                        gt3GeetestUtilsBind.init(gt3ConfigBean);
                        break;
                    case MESSAGE_WHAT_SETAPI1JSON:
                        Object obj = msg.obj;
                        gtSetApi1Json(obj);
                        break;
                    case MESSAGE_WHAT_DIALOG_DISMISS:
                        // A finishing activity skips the SDK dismiss, but release still runs.
                        gt3Dismiss();
                        release();
                        break;
                }
            }
        };
        // Creation is the first message queued, so it runs before any JSON or start message the
        // caller sends afterwards.
        mainHandler.obtainMessage(MESSAGE_WHAT_CREATE_GEETEST).sendToTarget();
    }

    public void excute() {
        // Null when the constructor got no activity or after release, which makes this a no-op.
        if (mainHandler == null) return;
        mainHandler.obtainMessage(MESSAGE_WHAT_START_GEETEST).sendToTarget();
    }

    public void closeTest() {
        if (mainHandler == null) return;
        mainHandler.obtainMessage(MESSAGE_WHAT_CLOSE_GEETEST).sendToTarget();
    }

    public void finishTest() {
        if (mainHandler == null) return;
        mainHandler.obtainMessage(MESSAGE_WHAT_FINISH_GEETEST).sendToTarget();
    }

    public void setCheckCallback(CaptchaCheckCallback callback) {
        this.callback = callback;
    }

    public void dismiss() {
        if (mainHandler == null) return;
        mainHandler.obtainMessage(MESSAGE_WHAT_DIALOG_DISMISS).sendToTarget();
    }

    /**
     * Dropping the handler makes every later posting call a no-op, and dropping the callback
     * silences further listener events before the SDK helper is destroyed.
     */
    public void release() {
        mActivity = null;
        mainHandler = null;
        callback = null;
        if (gt3GeetestUtilsBind != null) gt3GeetestUtilsBind.destory();
    }

    /**
     * The JSON reaches the config only once the create message has built gt3ConfigBean.
     */
    public void setRegisterResultJson(JSONObject json) {
        if (mainHandler == null) return;
        mainHandler.obtainMessage(MESSAGE_WHAT_SETAPI1JSON, json).sendToTarget();
    }

    private void gtSetApi1Json(Object obj) {
        if (gt3GeetestUtilsBind == null) return;
        // gt3ConfigBean is built in the same create step as gt3GeetestUtilsBind, so the null check
        // on the helper covers both.
        gt3ConfigBean.setApi1Json(obj == null ? null : (JSONObject) obj);
    }

    private void gt3Start() {
        if (mActivity == null || mActivity.get() == null
                || mActivity.get().isFinishing()) {
            return;
        }
        // Nothing starts unless the create message has built the helper.
        if (gt3GeetestUtilsBind != null) gt3GeetestUtilsBind.startCustomFlow();
    }

    private void gt3Dismiss() {
        if (mActivity == null || mActivity.get() == null
                || mActivity.get().isFinishing()) {
            return;
        }

        if (gt3GeetestUtilsBind != null) gt3GeetestUtilsBind.dismissGeetestDialog();
    }
}
