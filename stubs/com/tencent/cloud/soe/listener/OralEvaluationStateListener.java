// Stand-in for the Tencent Cloud SOE SDK (com.tencent.cloud.soe), which is not served: the
// recorder's state during an evaluation run.
package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.OralEvaluationRequest;

public interface OralEvaluationStateListener {
    void onAudioData(short[] audioData, int size);

    void onStartRecord(OralEvaluationRequest request);

    void onStopRecord(OralEvaluationRequest request);
}
