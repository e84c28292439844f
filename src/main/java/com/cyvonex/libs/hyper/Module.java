package com.cyvonex.libs.hyper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a bridge module: the name pages call it by and the containers it serves.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Module {

    String name();

    boolean forWeex() default true;

    boolean forWebView() default true;
}
