/*
 * Default monitor that writes the strategy, failover and timing callbacks to LogUtil as single
 * text lines, and drops per-request tracking.
 */
package cn.com.cyvonex.libs.rookieconfig.core.http;

import java.io.IOException;

import util.LogUtil;

import okhttp3.Request;
import okhttp3.Response;

public class DefaultChainMonitor implements ChainMonitor {


    @Override
    public void onAdjustStrategy(int emasWeight, int httpWeight, String httpFreezedLane, String emasFreezedLane) {
        // The HTTP freezed lane is printed under the label freezedlane, and the EMAS one right
        // after the label disablelane.
        LogUtil.log("onAdjustStrategy: " + "emasWeight:" + emasWeight +
                "; http:" + httpWeight +
                " ; freezedlane :" + httpFreezedLane +
                "; disablelane" + emasFreezedLane
        );
    }

    @Override
    public void onFailOver(String url, String from, String to, String result) {
        LogUtil.log("onFailOver: " + url + "; from " + from + "; to " + to + " ; result " + result);
    }

    @Override
    public void onGetTime(long longChainTime, long httpChainTime) {
        LogUtil.log("onGetTime: http:longChain =" + longChainTime + ":" + httpChainTime);
    }

    /**
     * Empty body, so onTrackNet calls from the interceptor are discarded unless another monitor is
     * installed with HttpEngine.setChainMonitor.
     */
    @Override
    public void onTrackNet(Request request, Response response, String type, long costTime, IOException ioException) {
        // ignore、 use your client(!extends okhttp) to track EMAS
    }


}
