package feedback

import app.util2.AppContext
import app.util2.ObjectStore

/**
 * Whether a word card asks the child to wipe the water stain off it before reading (the
 * handkerchief animation). Kept across launches; on until switched off.
 */
object FeedbackSettings {
    private const val KEY = "learn_feedback_enabled"

    var isEnabled: Boolean
        get() = ObjectStore.getBoolean(AppContext.getAppContext(), KEY, true)
        set(value) = ObjectStore.putBoolean(AppContext.getAppContext(), KEY, value)
}
