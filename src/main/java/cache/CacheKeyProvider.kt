package cache

import app.util2.AppContext
import java.security.MessageDigest

/**
 * Pre-recorded clips for fixed prompt texts, shipped in assets/tts/. A clip is named after the
 * MD5 of the text it speaks (lower-case hex) plus ".mp3".
 */
object CacheKeyProvider {
    private const val DIR = "tts"

    /** Listed once: the assets do not change while the app runs. */
    private val clips: Set<String> by lazy {
        AppContext.getAppContext().assets.list(DIR)?.toSet() ?: emptySet()
    }

    /** The asset path of the clip for this text, or "" when no clip is shipped for it. */
    fun getCacheKey(text: String): String {
        val name = md5(text) + ".mp3"
        return if (name in clips) "$DIR/$name" else ""
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
