// Stand-in for the Tencent Cloud SOE SDK (com.tencent.cloud.soe), which is not served: an error
// reported by the evaluation service. The stand-in has no service, so it never raises one.
package com.tencent.cloud.soe.entity;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
