/*
 * Callback contract through which the long-chain interceptor reports lane weight changes,
 * failovers between the HTTP and EMAS lanes, chain timings and per-request results. The TYPE_* and
 * RESULT_* strings are the values those callbacks carry.
 */
package cn.com.cyvonex.libs.rookieconfig.core.http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface ChainMonitor {

    String TYPE_HTTP = "HTTP";
    String TYPE_EMAS = "EMAS";
    String TYPE_NONE = "NONE";

    /**
     * Memberless marker annotation that tags String parameters expecting one of the TYPE_* values.
     */
    @interface CHAIN_TYPE {

    }

    String RESULT_SUCCESS = "success";
    String RESULT_FAIL = "fail";

    @interface RESULT_TYPE {

    }

    void onAdjustStrategy(int emasWeight, int httpWeight, String httpFreezedLane, String emasFreezedLane);
    void onFailOver(String url, @CHAIN_TYPE String from, @CHAIN_TYPE String to, @RESULT_TYPE String result);
    void onGetTime(long longChainTime, long httpChainTime);
    void onTrackNet(Request request, Response response, String type, long costTime, IOException ioException);
}
