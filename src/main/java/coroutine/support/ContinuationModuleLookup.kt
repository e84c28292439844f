/*
 * Gives the Java module name of a continuation's class, using reflection. The three reflective
 * methods are resolved once, and the result, or a shared empty marker when they can't be found, is
 * cached for all later lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.support

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Reads the Java module name of a continuation's class via reflection;
 * yields null where the runtime has no module support.
 */
internal object ContinuationModuleLookup {
    internal class ReflectionMethods(
        @JvmField val moduleGetter: Method?,
        @JvmField val descriptorGetter: Method?,
        @JvmField val nameGetter: Method?,
    )

    /**
     * Null until the first getModuleName call. After that it holds either the resolved methods or
     * noMethods.
     */
    private var cachedMethods: ReflectionMethods? = null
    private val noMethods = ReflectionMethods(null, null, null)

    /**
     * The module classes are loaded through the continuation's class loader. Any exception, for
     * example on a runtime without java.lang.Module, caches noMethods so resolution is not tried
     * again.
     */
    private fun loadMethods(impl: BaseContinuationImpl): ReflectionMethods {
        return try {
            val moduleGetter = Class::class.java.getDeclaredMethod("getModule")
            val descriptorGetter = impl.javaClass.classLoader
                .loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val nameGetter = impl.javaClass.classLoader
                .loadClass("java.lang.module.ModuleDescriptor")
                .getDeclaredMethod("name")
            ReflectionMethods(
                moduleGetter = moduleGetter,
                descriptorGetter = descriptorGetter,
                nameGetter = nameGetter,
            ).also { cachedMethods = it }
        } catch (error: Exception) {
            noMethods.also { cachedMethods = it }
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val reflectionMethods = cachedMethods ?: loadMethods(continuation)
        // An identity check against the marker returns null early for runtimes without module
        // support.
        if (reflectionMethods === noMethods) return null
        // Each step can give null, for example for a class whose module has no descriptor. The
        // chain then ends with null, not an exception.
        val module = reflectionMethods.moduleGetter?.invoke(continuation.javaClass) ?: return null
        val descriptor = reflectionMethods.descriptorGetter?.invoke(module) ?: return null
        return reflectionMethods.nameGetter?.invoke(descriptor) as? String
    }
}
