/*
 * Rewrites a navigation URI before the router resolves it, using strategies registered in
 * RouterManager's pathReplaceServices map, and then normalises the result. The strategy is chosen
 * by the longest slash-delimited prefix of /host/path, with the empty key as the fallback.
 * Whatever URI results, replaced or not, passes through packageUri. String paths are returned
 * unchanged.
 */
package com.cyvonex.android.router;

import android.content.Context;
import android.net.Uri;

import app.router.RouterManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.utils.TextUtils;

import java.util.Set;

@Route(path = "/__router__/replace")
public class RouterPathReplaceService implements PathReplaceService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String forString(String s) {
        return s;
    }

    @Override
    public Uri forUri(Uri seedUri) {
        // A null URI is passed back as is, without going through packageUri.
        if (null == seedUri) {
            return seedUri;
        }
        if (!RouterManager.getInstance().pathReplaceServices.isEmpty()) {
            Set<String> keySet = RouterManager.getInstance().pathReplaceServices.keySet();
            String keyword = "/" + seedUri.getHost() + seedUri.getPath();
            IPathReplaceService iPathReplaceService = null;
            // For /h/a/b the keys tried are /h/a/b, /h/a and /h; then the keyword becomes empty
            // and the loop stops, which is why the empty key is looked up separately below.
            while (keyword.lastIndexOf("/") >= 0) {
                if (keySet.contains(keyword)) {
                    iPathReplaceService = RouterManager.getInstance().pathReplaceServices.get(keyword);
                    break;
                }
                keyword = keyword.substring(0, keyword.lastIndexOf('/'));
            }

            if (null == iPathReplaceService) {
                iPathReplaceService = RouterManager.getInstance().pathReplaceServices.get("");
            }

            if (null == iPathReplaceService) {
                RouterManager.getInstance().logDebug("No default replace strategy ![" + seedUri.toString() + "]");
                return packageUri(seedUri);
            }

            Uri afterUri = iPathReplaceService.doReplace(seedUri);
            RouterManager.getInstance().logDebug("Use custom replace strategy ![" + seedUri.toString() + "]" + "==>" + "[" + afterUri.toString() + "]");
            return packageUri(afterUri);
        }
        RouterManager.getInstance().logDebug("No replace strategy ![" + seedUri.toString() + "]");
        return packageUri(seedUri);
    }

    private Uri packageUri(Uri seedUri) {
        Uri.Builder builder = seedUri.buildUpon();
        if (TextUtils.isEmpty(seedUri.getScheme())) {
            builder.scheme(RouterManager.getInstance().scheme);
        }
        if (TextUtils.isEmpty(seedUri.getHost())) {
            builder.authority("__router__group");
        } else if (!seedUri.getHost().contains(".")) {
            builder.path(seedUri.getHost() + seedUri.getPath()).authority("__router__group");
        }
        return builder.build();
    }
}
