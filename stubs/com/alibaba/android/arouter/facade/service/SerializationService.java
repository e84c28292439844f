// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Object to JSON service looked up by the "$$ARouter$$Autowired" classes. The app registers none,
 * so ARouter.navigation(SerializationService.class) gives null.
 */
public interface SerializationService extends IProvider {
}
