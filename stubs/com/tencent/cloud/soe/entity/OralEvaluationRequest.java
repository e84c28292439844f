// Stand-in for the Tencent Cloud SOE SDK (com.tencent.cloud.soe), which is not served: one
// evaluation run, named by its id.
package com.tencent.cloud.soe.entity;

public class OralEvaluationRequest {
    public final String requestId;

    public OralEvaluationRequest(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "OralEvaluationRequest{" + requestId + "}";
    }
}
