/*
 * Holds one shared SubscriptionList instance and two helpers: a reified cast that explains
 * class-loader mismatches, and a check of the running Kotlin version.
 */
@file:JvmName("PlatformRegistry")

package app.util

import impl.SubscriptionListImpl
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.jvm.JvmField

@JvmField
val IMPLEMENTATIONS: SubscriptionList = SubscriptionListImpl()

inline fun <reified T : Any> Any.safeCast(): T =
        try {
            this as T
        } catch (e: ClassCastException) {
            val thisClassLoader = javaClass.classLoader
            val resultClassLoader = T::class.java.classLoader
            // When the loaders differ, the failure is rethrown as ClassNotFoundException that
            // names both loaders and keeps the original exception as its cause. When they match,
            // the original exception is rethrown.
            if (thisClassLoader != resultClassLoader) {
                throw ClassNotFoundException(
                        "Instance class was loaded from a different classloader: $thisClassLoader, base type classloader: $resultClassLoader",
                        e)
            }
            throw e
        }

/**
 * PublishedApi lets public inline functions call this internal function.
 */
@PublishedApi
@SinceKotlin("1.2")
internal fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
