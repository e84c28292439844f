/*
 * Converts Bundle entries into URI query parameters for router navigation.
 */
package app.router;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class UriParamUtils {
    /**
     * 将传入的Bundle 内容作为query参数追加到 uri当中，
     * 跳过RAW_URI字段与外部访问标记字段，以及值为空的项。
     *
     * @param bundle 参数集合
     * @param uri 原始uri
     * @return 追加参数后的uri，bundle或uri为空时返回原uri
     */
    public static Uri appendBundleParams(Bundle bundle, Uri uri) {
        if (null == bundle || null == uri) {
            return uri;
        }

        Uri.Builder uriBuilder = uri.buildUpon();
        for (String key : bundle.keySet()) {
            if (TextUtils.equals(key, ARouter.RAW_URI) ||
                    TextUtils.equals(key, RouterConstants.FLAG_EXTERNAL_ACCESS)) {
                continue;
            }

            Object value = bundle.get(key);
            if (null == value) {
                continue;
            }
            uriBuilder.appendQueryParameter(key, value.toString());
        }

        return uriBuilder.build();
    }
}
