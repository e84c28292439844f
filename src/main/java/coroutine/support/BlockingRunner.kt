/*
 * Starts the suspend block on the current thread and blocks that thread until the block completes,
 * rethrowing any failure.
 */
package coroutine.support

import kotlin.coroutines.startCoroutine

@SinceKotlin("1.3")
@Throws(InterruptedException::class)
internal fun runBlocking(block: suspend () -> Unit) {
    val continuation = BlockingContinuation()
    block.startCoroutine(continuation)
    continuation.awaitResult()
}
