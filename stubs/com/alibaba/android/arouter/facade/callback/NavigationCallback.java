// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Told how a navigation went: route found, route lost, screen started, or navigation interrupted.
 */
public interface NavigationCallback {
    void onFound(Postcard postcard);

    void onLost(Postcard postcard);

    void onArrival(Postcard postcard);

    void onInterrupt(Postcard postcard);
}
