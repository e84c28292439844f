/*
 * Runs the upload as one RxJava chain: a token request for a freshly made key, a blocking PUT of
 * the file to the address the token holds for that key, then a completion request whose answer
 * maps the key to its URL. The same key and the same one-element key list tie the three steps
 * together. Each server answer passes through dataOf, so any failed step becomes an error that
 * ends the chain at the failure callback.
 */
package upload;

import android.app.Activity;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.upload.common.IscpSchedulerEnum;
import com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.CyvoNexIscpService;
import com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.model.Response;
import com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.model.TokenResponse;
import com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.request.UploadCompleteRequest;
import com.melderio.cyvonex.engine.business.upload.httpserve.httpframe.request.UploadGetTokenRequest;
import com.melderio.cyvonex.engine.business.upload.httpserve.net.Fault;
import com.melderio.cyvonex.engine.business.upload.report.callback.FileUploadCallback;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import http.JsonUtils;
import network.NetworkConfig;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Uploads a local file to the object store through the ISCP platform: a temporary token for a new
 * key, the file sent to the upload address the token names, then the upload reported complete,
 * which answers the file's URL. The callback runs on the main thread, and not at all once the
 * activity is finishing.
 */
public class FileUploadUtils {
    public static final String APP_ID = "aistudy";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    public static void upload(Activity activity, String path, FileUploadCallback<String> callback) {
        // A null path and a path that is not a regular file are both refused here. This happens
        // synchronously on the caller's thread, before any request is made, and even if the
        // activity is finishing.
        File file = path != null ? new File(path) : null;
        if (file == null || !file.isFile()) {
            callback.onFail("file not found: " + path);
            return;
        }
        String host = NetworkConfig.getCommonHost();
        OkHttpClient client = new OkHttpClient();
        CyvoNexIscpService service = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(CyvoNexIscpService.class);
        String name = file.getName();
        // Only the text from the last dot onward is kept: "photo.jpg" gives "avatar/<uuid>.jpg",
        // "a.tar.gz" gives "avatar/<uuid>.gz", and "photo" gives no extension.
        String key = "avatar/" + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        List<String> keys = Collections.singletonList(key);

        UploadGetTokenRequest tokenRequest = new UploadGetTokenRequest();
        tokenRequest.setAppId(APP_ID);
        tokenRequest.setKeys(keys);
        tokenRequest.setRequestToken(AccountManager.getInstance().getToken());

        // subscribeOn moves the whole chain onto the NEW scheduler, including the blocking PUT
        // inside flatMap; only the subscriber's two branches come back on MAIN.
        service.getToken(json(tokenRequest))
                .map(FileUploadUtils::dataOf)
                .flatMap(token -> {
                    // put blocks until the file is sent and throws a Fault on failure, so the
                    // completion request is built only after a successful PUT.
                    put(client, host, token, key, file);
                    UploadCompleteRequest complete = new UploadCompleteRequest();
                    complete.setAccessToken(token.getAccessToken());
                    complete.setAppId(APP_ID);
                    complete.setKeys(keys);
                    return service.uploadComplete(json(complete));
                })
                .map(FileUploadUtils::dataOf)
                .map(urls -> {
                    // The completion data maps each key to its URL; a missing or empty entry for
                    // this key becomes an error rather than a success with no URL.
                    String url = urls.get(key);
                    if (url == null || url.isEmpty()) {
                        throw new Fault(-1, "no URL for " + key);
                    }
                    return url;
                })
                .subscribeOn(IscpSchedulerEnum.NEW.getScheduler())
                .observeOn(IscpSchedulerEnum.MAIN.getScheduler())
                .subscribe(url -> {
                    if (!activity.isFinishing()) {
                        callback.onSuccess(url);
                    }
                }, error -> {
                    if (!activity.isFinishing()) {
                        callback.onFail(error.getMessage());
                    }
                });
    }

    /**
     * A null response, a response not marked as a success, and one with no data each become a
     * Fault. The Fault carries the server's code and message when there is a response, and -1 with
     * "no response" otherwise.
     */
    private static <T> T dataOf(Response<T> response) {
        if (response == null || !response.isSuccess() || response.getData() == null) {
            throw new Fault(response != null ? response.getCode() : -1, response != null ? response.getMsg() : "no response");
        }
        return response.getData();
    }

    private static RequestBody json(Object body) {
        return RequestBody.create(JsonUtils.GSON.toJson(body), JSON);
    }

    /** Sends the file to the address the token gives for the key (relative to the host if not absolute). */
    private static void put(OkHttpClient client, String host, TokenResponse token, String key, File file) {
        Map<String, String> addresses = token.getKeys();
        String address = addresses != null ? addresses.get(key) : null;
        if (address == null || address.isEmpty()) {
            throw new Fault(-1, "no upload address for " + key);
        }
        HttpUrl url = HttpUrl.parse(address);
        if (url == null) {
            url = HttpUrl.get(host).resolve(address);
        }
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", token.getAccessToken() != null ? token.getAccessToken() : "")
                .put(RequestBody.create(file, OCTET))
                .build();
        // Try-with-resources closes the response. A non-2xx status and an IOException both become
        // an unchecked Fault, which lets the failure reach the chain's error branch from inside
        // the lambda.
        try (okhttp3.Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new Fault(response.code(), "upload failed: HTTP " + response.code());
            }
        } catch (IOException e) {
            throw new Fault(-1, "upload failed: " + e.getMessage());
        }
    }
}
