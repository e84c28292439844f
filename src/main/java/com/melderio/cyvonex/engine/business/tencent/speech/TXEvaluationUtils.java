/*
 * Runs one oral evaluation at a time through the imported evaluation SDK's controller and relays
 * its events to a single ResultListener on the main thread. startOral cancels any previous run,
 * builds the request parameters and starts recording. OralTaiListener turns volume readings and
 * interim messages into silence timers that stop the run. OralStateListener posts an error if
 * recording stops without a result. Errors and the final JSON go through postError and postFinish,
 * which keep only the newest pending delivery; once a delivery has run, the listener is dropped,
 * so later SDK events reach nobody.
 */
package com.melderio.cyvonex.engine.business.tencent.speech;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.business.tencent.bean.TXResultBean;
import com.google.gson.Gson;
import com.tencent.cloud.soe.TAIOralController;
import com.tencent.cloud.soe.audio.data.TAIDataSource;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.cyvonex.app.library.permissions.R;
import com.cyvonex.app.permissions.iinterface.OnRequestPermissionResult;

import java.util.Map;
import java.util.TreeMap;

import t3.DebugLogger;

import app.util2.AppContext;
import app.util2.Logger;

import permission.PermissionHelper;

import lifecycle.ActivityTracker;

public class TXEvaluationUtils {

  public static final String TAG = "TXEvaluationUtils";
  public static final int WORD = 0;
  public static final int SENTENCE = 1;

  @SuppressLint("StaticFieldLeak")
  public static volatile TXEvaluationUtils instance;

  private TXEvaluationUtils() {
  }

  public static TXEvaluationUtils getInstance() {
    if (instance == null) {
      synchronized (TXEvaluationUtils.class) {
        if (instance == null) {
          instance = new TXEvaluationUtils();
        }
      }
    }
    return instance;
  }

  /**
   * Set by startOral and nulled by clearCallbacks once the first error or result is delivered,
   * which is how later events get ignored.
   */
  public ResultListener listener;
  // 是否正在录音
  public boolean recording = false;
  // 上一次评测文本是否取消
  public boolean cancelling;

  /**
   * The one queued error or finish delivery; each new post removes it first, so only the newest
   * one runs.
   */
  public Runnable pendingCallback;

  public final Handler handler = new android.os.Handler(Looper.getMainLooper());
  public final Runnable stopTask = this::stopEvaluation;
  public static final String CANCELLED = "evaluation is cancelled";

  /**
   * Fires if no loud reading arrives within ten seconds of the first volume reading, and tells the
   * listener before stopping.
   */
  public final Runnable vadStopTask = new Runnable() {
    @Override
    public void run() {
      if (listener != null) {
        listener.onVadStop();
      }
      stopEvaluation();
    }
  };
  /**
   * Milliseconds of low volume, after speech has been seen, before stopTask ends the run.
   */
  public static final int VAD_DURATION = 1000;

  /**
   * Ends recording and shows loading, because the score still arrives later through onFinish.
   */
  public void stopEvaluation() {
    if (oralController != null) {
      oralController.stopOralEvaluation();
    }
    if (listener != null) {
      listener.showLoading();
    }
  }

  /**
   * Unlike stopEvaluation, this shows no loading state.
   */
  public void cancelEvaluation() {
    if (oralController != null) {
      oralController.cancelOralEvaluation();
    }
  }

  /**
   * With the listener detached, deliverError, deliverFinish and volume updates do nothing; the
   * silence timers stay posted.
   */
  public void clearCallbacks() {
    this.listener = null;
    handler.removeCallbacks(pendingCallback);
  }

  @NonNull
  public final Map<String, Object> buildParams(String refText, int mode) {
    // TreeMap keeps the keys sorted; mode goes in unchecked, so callers pass WORD or SENTENCE.
    Map<String, Object> params = new TreeMap<>();
    params.put("server_engine_type", "");
    params.put("eval_mode", mode); // 评测模式, 0 词语, 1 句子
    params.put("text_mode", 0);
    params.put("score_coeff", 1.0);
    params.put("sentence_info_enabled", 1);
    params.put("voice_format", 0);
    params.put("ref_text", refText);// 评估文本内容
    params.put("keyword", "");
    return params;
  }

  /**
   * Runs on the main thread from postError; any later delivery finds a null listener and does
   * nothing.
   */
  public final void deliverError(String showText) {
    if (this.listener != null) {
      log("onError: after" + showText, true);
      this.listener.onError(showText);
      clearCallbacks();
    }
  }

  public final void deliverFinish(String showText) {
    if (this.listener != null) {
      logInfo("onFinish: after" + showText);
      TXResultBean result;
      // A parse failure still reports success, with an empty bean whose result is null, so callers
      // must null-check result.
      try {
        result = new Gson().fromJson(showText, TXResultBean.class);
      } catch (Exception e) {
        result = new TXResultBean();
      }
      this.listener.onSuccess(result);
      clearCallbacks();
    }
  }

  public final void logInfo(String msg) {
    this.log(msg, false);
  }

  /**
   * Always logs at info level; the debug logger also gets the message in debug builds or when
   * error is true.
   */
  public final void log(String s, boolean error) {
    Logger.info(TAG, s);
    if (AppContext.isDebug() || error) {
      DebugLogger.log(s);
    }
  }

  /**
   * Synchronized so that concurrent posts cannot interleave while swapping pendingCallback; the
   * timers are removed first so that a stop cannot fire after the run has ended.
   */
  public final synchronized void postError(String text) {
    handler.removeCallbacks(stopTask);
    handler.removeCallbacks(vadStopTask);
    if (listener != null) {
      // 只保留最新的一次回调
      handler.removeCallbacks(pendingCallback);
      pendingCallback = () -> deliverError(text);
      handler.post(pendingCallback);
    }
  }

  /**
   * If onStopRecord already queued its no-result error and that error has not run yet, this finish
   * replaces it.
   */
  public final synchronized void postFinish(String text) {
    handler.removeCallbacks(vadStopTask);
    handler.removeCallbacks(stopTask);
    if (listener != null) {
      handler.removeCallbacks(pendingCallback);
      pendingCallback = () -> deliverFinish(text);
      handler.post(pendingCallback);
    }
  }

  // 评测 SDK 控制器
  public TAIOralController oralController;

  /**
   * Example: a call while recording reports CANCELLED to the new listener, detaches the old one,
   * cancels the running evaluation and starts nothing.
   */
  public final void startOral(String refText, int mode, ResultListener listener) {
    // 如果录音在进行，调用 start 属于异常调用，
    if (recording) {
      log("record is start", true);
      if (listener != null) {
        listener.onError(CANCELLED);
      }
      clearCallbacks();
      cancelEvaluation();
      return;
    }
    // 取消上一次评测，忽略其取消回调
    clearCallbacks();
    // cancelling is true only during the cancel call, so onError suppresses only a cancel error
    // reported from inside that call.
    cancelling = true;
    cancelEvaluation();
    cancelling = false;

    Map<String, Object> params = buildParams(refText, mode);
    //sdk参数设置
    TAIConfig taiConfig = new TAIConfig.Builder()
        .appID(0)
        .secretID("")
        .secretKey("")
        .token("")
        .apiParams(params)
        .enableVAD(false)//vad关闭
        .dataSource(new TAIDataSource(true))  //通过TAIDataSource设置音频来源
        .build();

    // Set after the cancel, so callbacks from that cancel find a null listener and post nothing.
    this.listener = listener;

    // A new controller and new listeners for each run, so resultReceived, speechDetected and
    // timeoutScheduled start out false every time.
    oralController = new TAIOralController(taiConfig);
    OralTaiListener oralTaiListener = new OralTaiListener();
    OralStateListener oralEvaluationStateListener = new OralStateListener();
    oralTaiListener.setStateListener(oralEvaluationStateListener);
    // 开始评测
    oralController.startOralEvaluation(oralTaiListener, oralEvaluationStateListener);
    // 评测已开始，设置录音标记为 true
    recording = true;
  }

  /**
   * 录音过程监听
   */
  public class OralStateListener implements OralEvaluationStateListener {

    public boolean resultReceived;

    @Override
    public void onAudioData(short[] audioData, int size) {

    }

    @Override
    public void onStartRecord(OralEvaluationRequest oralEvaluationRequest) {
      recording = true;
      logInfo("oralEvaluationStateListener onStartRecord");
    }

    /**
     * Posts a generic error when no error or finish has arrived before recording stops.
     */
    @Override
    public void onStopRecord(OralEvaluationRequest oralEvaluationRequest) {
      logInfo("oralEvaluationStateListener onStopRecord");
      recording = false;
      if (!resultReceived) {
        postError("evaluation sdk error,no result msg");
      }
    }
  }

  /**
   * 评测信息回调监听
   */
  public class OralTaiListener implements TAIListener {

    /**
     * Set by onError and onFinish; after that, volume readings only clear the timers.
     */
    public boolean hasError = false;
    public OralStateListener stateListener;
    /**
     * Becomes true once an interim message scores above 30, which switches onVolumeDb to the
     * quiet-stop rule.
     */
    public boolean speechDetected = false;
    /**
     * Makes the ten-second timeout post only once per run; once a loud reading removes it, it is
     * not posted again.
     */
    public boolean timeoutScheduled = false;

    public void setStateListener(OralStateListener stateListener) {
      this.stateListener = stateListener;
    }

    @Override
    public void onVad() {
    }

    public final void markResultReceived() {
      if (stateListener != null) {
        stateListener.resultReceived = true;
      }
    }

    /**
     * Example after speech: readings 10 and 12 each post stopTask, and 25 removes both posts; if
     * readings stay at or below 20, the first post fires 1000 ms later and stops the run. Before
     * speech, any reading above 20 removes the ten-second timeout.
     */
    @Override
    public void onVolumeDb(float v) {
      if (hasError) {
        handler.removeCallbacks(stopTask);
        handler.removeCallbacks(vadStopTask);
      } else {
        if (!timeoutScheduled) {
          timeoutScheduled = true;
          handler.postDelayed(vadStopTask, 10_000);
        }
        if (speechDetected) {
          handler.removeCallbacks(vadStopTask);
          if (v > 20) {
            handler.removeCallbacks(stopTask);
          } else {
            handler.postDelayed(stopTask, VAD_DURATION);
          }
        } else {
          if (v > 20) {
            handler.removeCallbacks(vadStopTask);
          }
        }
      }
      if (TXEvaluationUtils.this.listener != null) {
        handler.post(() -> notifyVolume(v));
      }
    }

    public final void notifyVolume(float v) {
      if (TXEvaluationUtils.this.listener != null) {
        TXEvaluationUtils.this.listener.onVolume(v);
      }
    }

    /**
     * 评测 error 回调通知
     *
     * @param oralEvaluationRequest oralEvaluationRequest
     * @param clientException sdk 内部异常
     * @param serverException 服务层异常
     * @param response json response
     */
    @Override
    public void onError(OralEvaluationRequest oralEvaluationRequest,
        ClientException clientException, ServerException serverException, String response) {
      hasError = true;
      StringBuilder sb = new StringBuilder();
      sb.append(" response ").append(response);
      if (clientException != null) {
        sb.append(" clientException ").append(clientException);
      }
      if (serverException != null) {
        sb.append(" serverException ").append(serverException);
      }
      // Skipped only when the text contains CANCELLED and cancelling is set; any other error is
      // logged, posted and marked as received.
      if (!sb.toString().contains(CANCELLED) || !cancelling) {
        log("" + sb, true);
        postError(sb.toString());
        markResultReceived();
      }
    }

    /**
     * 评测的 finish 回调
     *
     * @param response Finish返回的response
     */
    @Override
    public void onFinish(String response) {
      hasError = true;
      logInfo("" + response);
      postFinish(response);
      markResultReceived();
    }

    @Override
    public void onMessage(String msg) {
      Logger.debug(TAG, "onMessage:" + msg);
      try {
        if (!speechDetected) {
          TXResultBean result = new Gson().fromJson(msg, TXResultBean.class);
          if (result != null && result.result != null && result.result.SuggestedScore > 30) {
            speechDetected = true;
          }
        }
      } catch (Exception ignored) {

      }
    }
  }

  public interface ResultListener {

    void showLoading();

    void onVolume(float volume);

    void onVadStop();

    void onError(String msg);

    void onSuccess(TXResultBean result);
  }


  /**
   * The request runs on the tracked top activity, while the never-ask-again dialog uses the
   * activity passed in; both denial paths report "permission denied".
   */
  public void checkPermissionAndStart(Activity activity, String refText, int mode,
      ResultListener listener) {
    PermissionHelper
        .requestPermissions(ActivityTracker.getTopActivity(), new String[]{},
            new OnRequestPermissionResult() {
              @Override
              public void onPermissionRequestSuccess() {
                startOral(refText, mode, listener);
              }

              @Override
              public void onPermissionRequestDenied() {
                if (listener != null) {
                  listener.onError("permission denied");
                }
              }

              @Override
              public void onPermissionRequestNeverAskAgain() {
                if (listener != null) {
                  listener.onError("permission denied");
                }
                PermissionHelper.showExplainDialog(activity, activity
                    .getString(R.string.audio_explain));
              }
            });

  }

  public void startWithPermission(Activity activity, String refText,
      ResultListener listener) {
    checkPermissionAndStart(activity, refText, SENTENCE, listener);
  }
}
