// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.service;

import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Rewrites the path or URI given to ARouter.build before the postcard is made.
 */
public interface PathReplaceService extends IProvider {
    String forString(String path);

    Uri forUri(Uri uri);
}
