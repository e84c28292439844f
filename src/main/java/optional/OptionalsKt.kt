package optional

import java.util.Optional
import kotlin.SinceKotlin

 @SinceKotlin("1.8")
 inline fun <T : Any> Optional<out T>.asSequence(): Sequence<T> =
     if (isPresent) sequenceOf(get()) else emptySequence()
 
 /** * Returns the value held by this Optional, or [default] if it is empty. */
 @SinceKotlin("1.8")
 inline fun <T> Optional<out T>.getOrDefault(default: T): T =
     if (isPresent) get() else default
 
 /** * If this Optional is empty, return the result of [defaultValue] function. * Otherwise, return the value held by this Optional. */
 @SinceKotlin("1.8")
 public inline fun <T> Optional<out T>.getOrElse(defaultValue: () -> T): T =
     if (isPresent) get() else defaultValue()
 
 /** * Returns the value held by this Optional, or null if it is empty. */
 @SinceKotlin("1.8")
 public inline fun <T : Any> Optional<T>.getOrNull(): T? =
     orElse(null)
 
 /** * Returns singleton list of the value held by this Optional or returns empty list if the Optional is empty. */
 @SinceKotlin("1.8")
 public inline fun <T : Any> Optional<out T>.toList(): List<T> =
     if (isPresent) listOf(get()) else emptyList()
 
 /** * Returns a singleton or empty [Set] containing the value held by this Optional. */
 @SinceKotlin("1.8")
 public inline fun <T : Any> Optional<out T>.toSet(): Set<T> =
     if (isPresent) setOf(get()) else emptySet()
 
 @SinceKotlin("1.8")
 public inline fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(
     destination: C,
 ): C {
     if (isPresent) destination += get()
     return destination
 }
