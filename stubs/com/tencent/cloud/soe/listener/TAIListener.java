// Stand-in for the Tencent Cloud SOE SDK (com.tencent.cloud.soe), which is not served: results of
// an evaluation run.
package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;

public interface TAIListener {
    void onVad();

    void onVolumeDb(float db);

    void onError(OralEvaluationRequest request, ClientException clientException, ServerException serverException, String response);

    void onFinish(String response);

    void onMessage(String message);
}
