/*
 * Lets a thread that started a coroutine wait for its outcome. A monitor guards result so the
 * waiting thread and the resuming code share it safely.
 */
package coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Continuation that lets the calling thread wait until the coroutine has completed. */
internal class BlockingContinuation : Continuation<Unit> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    var result: Result<Unit>? = null

    /**
     * The result is stored and notified under the same lock the waiter holds. A resume that
     * arrives before the wait starts is therefore still seen.
     */
    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            (this as Object).notifyAll()
        }
    }

    @Throws(InterruptedException::class)
    fun awaitResult() {
        synchronized(this) {
            // Waking up does not mean result is set, so the loop checks it again after each wait.
            // getOrThrow rethrows the coroutine's failure in the waiting thread.
            while (true) {
                val result = this.result
                if (result == null) {
                    (this as Object).wait()
                    continue
                }
                return result.getOrThrow()
            }
        }
    }
}
