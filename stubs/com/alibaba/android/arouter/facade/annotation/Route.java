// Stand-in for ARouter (com.alibaba:arouter-api) written for this project: only the members the app uses.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity, fragment or provider as the target of a route path. Kept at run time, so
 * ARouter.init finds the routes by reading this annotation from the compiled classes.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
