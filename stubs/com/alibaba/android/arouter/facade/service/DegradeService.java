// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Handles every navigation whose path has no route. It gets the caller's callback and reports to
 * it itself; what it returns is returned by that navigation.
 */
public interface DegradeService extends IProvider {
    Object onLost(Context context, Postcard postcard, NavigationCallback callback);
}
