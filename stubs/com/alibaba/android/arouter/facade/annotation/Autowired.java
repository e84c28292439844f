// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that ARouter.inject fills from the intent extras or fragment arguments under
 * name (the field name when empty). Kept at run time for classes that have no
 * "$$ARouter$$Autowired" class.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    String name() default "";
}
