// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.template;

/**
 * Implemented by the "<Class>$$ARouter$$Autowired" classes, which fill the @Autowired fields of
 * an object of that class.
 */
public interface ISyringe {
    void inject(Object target);
}
