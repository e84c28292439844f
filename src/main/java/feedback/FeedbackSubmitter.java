/*
 * Builds a one-field request body and sends it to the common host's feedback endpoint on the IO
 * scheduler. The method returns before the request finishes.
 */
package feedback;

import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.cyvonex.aistudy.center.service.CenterService;

import java.util.HashMap;
import java.util.Map;

import app.util2.Logger;
import http.ServiceFactory;
import iothread.IoScheduler;
import network.NetworkConfig;
import observer.ResponseObserver;

/** Sends the user's feedback text to the server. Nobody waits for the answer; a failure is logged. */
public class FeedbackSubmitter {
    private static final String TAG = "FeedbackSubmitter";

    public static void submit(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Reuses the Retrofit cached for the common host, so the request passes through the
        // interceptors that Retrofit was built with.
        ServiceFactory.forHost(NetworkConfig.getCommonHost())
                .create(CenterService.class)
                .submitFeedback(params)
                .subscribeOn(IoScheduler.get())
                .subscribe(new ResponseObserver<BaseResponse<Object>>() {
                    // The reply is not read.
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean isNetworkError) {
                        // Only the message is logged. The failure is neither retried nor passed
                        // back to the caller.
                        Logger.e(TAG, "feedback not sent: " + throwable.getMessage());
                    }
                });
    }
}
