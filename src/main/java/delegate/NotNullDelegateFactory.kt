package delegate

import java.util.Collections
import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegates for non-null properties without an initial value.
 */
object NotNullDelegateFactory {

    /**
     * Keeps one value per receiver, so an extension property declared with it holds a value of its
     * own for each object (held weakly). Reading before a value was set throws.
     */
    fun <T> notNull(): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        private val values = Collections.synchronizedMap(WeakHashMap<Any?, T>())

        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            values[thisRef] ?: throw IllegalStateException("${property.name} not initialized")

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            values[thisRef] = value
        }
    }
}
