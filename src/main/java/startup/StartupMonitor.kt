package startup

import android.app.Application

/** Start-up timing: AiStudyApp records when and on which thread the process started. */
object StartupMonitor {
    @JvmStatic
    var startTime: Long = 0L

    @JvmStatic
    var mainThread: Thread? = null

    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}
