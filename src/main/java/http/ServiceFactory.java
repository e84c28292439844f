package http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import android.os.Handler;
import android.os.Looper;

import network.NetworkConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for one host, built once per host. The OkHttp client runs the interceptors registered
 * with NetworkConfig.addInterceptor, in their order, each made with its no-argument constructor.
 * Callbacks of enqueued calls run on the main thread, as Retrofit does on a device.
 */
public class ServiceFactory {
    private static final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    public static Retrofit forHost(String host) {
        return retrofits.computeIfAbsent(host, ServiceFactory::build);
    }

    private static Retrofit build(String host) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Class<? extends Interceptor> type : NetworkConfig.getInterceptorList()) {
            try {
                client.addInterceptor(type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create interceptor " + type.getName(), e);
            }
        }
        return new Retrofit.Builder()
                .baseUrl(host)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
