package app.text

import java.io.EOFException
import okio.Buffer

/**
 * Returns true if the first code points (at most 16, within the first 64 bytes) of this buffer
 * contain no control characters other than whitespace.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
      val prefix = Buffer()
      val byteCount = size.coerceAtMost(64L)
      // Copies up to 64 bytes and leaves this buffer unchanged, so the check consumes nothing.
      copyTo(prefix, 0, byteCount)
      repeat(16) {
        if (prefix.exhausted()) {
          return true
        }
        val codePoint = prefix.readUtf8CodePoint()
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false
        }
      }
      return true
    } catch (_: EOFException) {
      // This is also reached when a multi-byte character is cut off at the 64-byte limit.
      return false // Truncated UTF-8 sequence.
    }
}
