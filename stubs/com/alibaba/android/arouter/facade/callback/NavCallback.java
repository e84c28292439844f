// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * NavigationCallback with empty onFound, onLost and onInterrupt, so a caller overrides only
 * onArrival and whatever else it needs.
 */
public abstract class NavCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
