package callback;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.network.exception.VKNetworkException;

import app.util2.Logger;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Retrofit callback whose failures arrive as onFailure(code, message). A business or HTTP error
 * (VKNetworkException) gives its code and the server's message, the localised one when there is
 * one; any other failure gives empty strings, which screens show as a network error.
 */
public abstract class ActivityLifecycleAdapter<T> implements Callback<T> {
    private static final String TAG = "ActivityLifecycleAdapter";

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (t instanceof VKNetworkException) {
            VKNetworkException error = (VKNetworkException) t;
            String msg = error.getLocalMsg() != null && !error.getLocalMsg().isEmpty()
                    ? error.getLocalMsg() : error.getMsg();
            onFailure(String.valueOf(error.getCode()), msg == null ? "" : msg);
        } else {
            onFailure("", "");
        }
    }

    public void onFailure(@NonNull String errorCode, @NonNull String msg) {
        Logger.e(TAG, "request failed: " + errorCode + " " + msg);
    }
}
