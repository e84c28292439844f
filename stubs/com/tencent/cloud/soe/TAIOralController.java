// Stand-in for the Tencent Cloud SOE (smart oral evaluation) SDK, com.tencent.cloud.soe, which is
// not served. No recorder and no evaluation service: the "recorder" is standin.Microphone, which
// hands over what the user said as text. While the run records, a volume frame is reported every
// 100 ms (loud while the words are being said, ~300 ms a word, quiet otherwise) with a partial
// result once speech is heard; stop reports the final result, scored against the reference text:
// each reference word scores 100 when it was said and 0 when not, the sentence the mean. A run in
// which nothing was said has no words and scores 0. Cancel reports a cancelled error at once.
package com.tencent.cloud.soe;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import standin.Microphone;

public class TAIOralController {
    private static final long FRAME_MS = 100;
    private static final long WORD_MS = 300;
    private static final float SPEECH_DB = 45f;
    private static final float QUIET_DB = 5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TAIConfig config;
    private TAIListener listener;
    private OralEvaluationStateListener stateListener;
    private OralEvaluationRequest request;
    private boolean running;
    private String said;
    private long speechEndsAt;

    public TAIOralController(TAIConfig config) {
        this.config = config;
    }

    public void startOralEvaluation(TAIListener listener, OralEvaluationStateListener stateListener) {
        cancelOralEvaluation();
        this.listener = listener;
        this.stateListener = stateListener;
        this.request = new OralEvaluationRequest(UUID.randomUUID().toString());
        this.running = true;
        this.said = null;
        OralEvaluationRequest started = request;
        handler.post(() -> stateListener.onStartRecord(started));
        handler.postDelayed(this::frame, FRAME_MS);
    }

    public void stopOralEvaluation() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacksAndMessages(null);
        String result = result(said);
        OralEvaluationRequest stopped = request;
        TAIListener l = listener;
        OralEvaluationStateListener s = stateListener;
        handler.post(() -> {
            l.onFinish(result);
            s.onStopRecord(stopped);
        });
    }

    public void cancelOralEvaluation() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacksAndMessages(null);
        listener.onError(request, new ClientException(-1, "evaluation is cancelled"), null, "");
        stateListener.onStopRecord(request);
    }

    private void frame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (said == null) {
            said = Microphone.listen();
            if (said != null) {
                speechEndsAt = now + Math.max(1, words(said).length) * WORD_MS;
                listener.onMessage(result(said));
            }
        }
        listener.onVolumeDb(said != null && now < speechEndsAt ? SPEECH_DB : QUIET_DB);
        handler.postDelayed(this::frame, FRAME_MS);
    }

    private String result(String spoken) {
        try {
            JSONArray scored = new JSONArray();
            double total = 0;
            String[] reference = words(String.valueOf(config.apiParams.get("ref_text")));
            if (spoken != null) {
                Set<String> heard = new HashSet<>();
                for (String w : words(spoken)) {
                    heard.add(w);
                }
                for (String w : reference) {
                    double accuracy = heard.contains(w) ? 100 : 0;
                    total += accuracy;
                    scored.put(new JSONObject().put("Word", w).put("PronAccuracy", accuracy));
                }
            }
            double score = scored.length() > 0 ? total / scored.length() : 0;
            return new JSONObject()
                    .put("code", 0)
                    .put("message", "")
                    .put("result", new JSONObject().put("SuggestedScore", score).put("Words", scored))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String[] words(String text) {
        String clean = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}' ]", " ").trim();
        return clean.isEmpty() ? new String[0] : clean.split("\\s+");
    }
}
