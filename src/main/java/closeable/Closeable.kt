@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package closeable

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/**
 * Executes the given function [block] and closes this resource in a `finally` block.
 * @return the result of the [block] function invoked on this resource.
 */
@SinceKotlin("1.2")
@InlineOnly
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    // Kept so that a failure in close() is attached to the block's exception and does not replace
    // it.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}

/**
 * Closes this resource; when [cause] is set, a failure while closing is added to it as suppressed.
 */
@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    // A null resource is skipped, so use() also works on a nullable value.
    this == null -> {}
    // With no earlier failure, an exception from close() propagates to the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
