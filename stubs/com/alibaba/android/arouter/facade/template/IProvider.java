// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/**
 * A service registered with @Route. ARouter creates one instance per class and calls init once
 * with the application context.
 */
public interface IProvider {
    void init(Context context);
}
