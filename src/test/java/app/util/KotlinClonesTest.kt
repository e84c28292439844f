/*
 * Exercises the app's own copies of small Kotlin helpers under Robolectric. It covers UTF-8
 * sniffing of an okio Buffer, named regex groups, Optional accessors, AutoCloseable.use with a
 * failing close, a blocking coroutine runner that rethrows, a reified cast and the printed form of
 * Outcome values. Each test builds its own inputs, so the tests share no state and can run in any
 * order. The file-level suppression lets these calls reach declarations whose visibility would
 * otherwise hide them from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import app.outcome.Outcome
import app.text.isProbablyUtf8
import app.text.regex.getNamedGroup
import closeable.use
import coroutine.support.ContinuationModuleLookup
import coroutine.support.runBlocking
import impl.SubscriptionListImpl
import okio.Buffer
import optional.getOrDefault
import optional.getOrElse
import optional.toCollection
import optional.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Optional
import kotlin.concurrent.thread
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The small Kotlin helpers kept beside the app: text checks, Optional, use, blocking coroutines, casts. */
@RunWith(RobolectricTestRunner::class)
class KotlinClonesTest {

    @Test
    fun textChecksSeeControlCharactersAndNamedGroups() {
        assertTrue(Buffer().writeUtf8("héllo\n").isProbablyUtf8())
        // A NUL byte between plain ASCII letters must make the buffer count as not text.
        assertFalse(Buffer().write(byteArrayOf(0x41, 0x00, 0x42)).isProbablyUtf8())
        // A lone 0xC3 opens a two-byte UTF-8 sequence that never finishes, so the check must
        // reject it.
        assertFalse(Buffer().write(byteArrayOf(0xC3.toByte())).isProbablyUtf8())
        // find matches "2024-05" inside the longer input, and the !! fails the test at once if
        // nothing matched.
        val groups = Regex("(?<year>\\d{4})-(?<month>\\d{2})").find("on 2024-05")!!.groups
        assertEquals("05", groups.getNamedGroup("month")?.value)
    }

    @Test
    fun optionalsGiveTheValueOrTheDefault() {
        assertEquals("a", Optional.of("a").getOrDefault("b"))
        assertEquals("z", Optional.empty<String>().getOrElse { "z" })
        assertEquals(listOf<String>(), Optional.empty<String>().toList())
        assertEquals(mutableSetOf("x", "a"), Optional.of("a").toCollection(mutableSetOf("x")))
    }

    @Test
    fun useClosesTheResourceAndKeepsTheBlockFailureFirst() {
        val closeFailure = IllegalStateException("close")
        val resource = AutoCloseable { throw closeFailure }
        // runCatching captures whatever escapes use, so the test can look at which exception won
        // and what was attached to it.
        val failure = runCatching { resource.use { throw IllegalArgumentException("block") } }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
        // The close failure must ride along as the single suppressed exception, not replace the
        // block's exception.
        assertSame(closeFailure, failure!!.suppressed.single())
        // A null receiver still runs the block and returns its value, here 3, with nothing to
        // close.
        assertEquals(3, (null as AutoCloseable?).use { 3 })
    }

    @Test
    fun runBlockingWaitsForTheCoroutineAndRethrowsItsFailure() {
        var result = ""
        runBlocking {
            // The coroutine stays suspended until another thread resumes it after 50 ms, so the
            // assertion below holds only if runBlocking waits for that resume.
            result = suspendCoroutine { c -> thread { Thread.sleep(50); c.resume("done") } }
        }
        assertEquals("done", result)
        try {
            runBlocking { error("failed") }
            // Reached only if runBlocking swallowed the coroutine's exception.
            throw AssertionError("the failure was lost")
        } catch (e: IllegalStateException) {
            assertEquals("failed", e.message)
        }
        val lambda: suspend () -> Unit = {}
        // The test expects no module name to be found for a plain suspend lambda.
        assertNull(ContinuationModuleLookup.getModuleName(lambda as BaseContinuationImpl))
    }

    @Test
    fun castsAndOutcomes() {
        assertEquals("s", "s".safeCast<CharSequence>())
        try {
            // An Int is not a String, so the cast must throw ClassCastException rather than return
            // null.
            1.safeCast<String>()
            throw AssertionError("an Int passed as a String")
        } catch (e: ClassCastException) {
        }
        assertTrue(IMPLEMENTATIONS is SubscriptionListImpl)
        // The exact string fixes both formats: Failed prints an upper-case tag, while Success
        // prints its class name as given.
        assertEquals("FAILED(msg=x) Success(msg=y)", "${Outcome.Failed("x")} ${Outcome.Success("y")}")
    }
}
