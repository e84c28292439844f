/*
 * Property delegate whose value must be set before it is read and may be set only once.
 */
package com.cyvonex.appengine.network.kt.ext

import kotlin.reflect.KProperty

class NotNullSingleValueVar<T>{

    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value ?:
    throw IllegalStateException("${property.name} not initialized")


    operator fun setValue(thisRef: Any?, property: KProperty<*>, any:T) {
        // A second assignment throws even when it carries the same value.
        value = if (value == null) any else throw IllegalStateException("${property.name} already initialized")
    }
}
