package span

import android.text.style.URLSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * A link to url: a tap runs the click listener, if one is set, then opens the url.
 */
class UrlSpan(url: String) : URLSpan(url) {

    private var onClick: ((view: View) -> Unit)? = null

    fun setOnClickListener(listener: (view: View) -> Unit) {
        onClick = listener
    }

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        onClick?.invoke(widget)
        super.onClick(widget)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
