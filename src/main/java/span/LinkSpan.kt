/*
 * A clickable text span that runs the given callback on tap, reports the click to the analytics
 * auto-track helper, and draws its text in a fixed color with an optional underline.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 可点击和可变色的 Span
 */
class LinkSpan(
    @ColorInt val textColor: Int,
    val underline: Boolean = false,
    private val onClick: (view: View) -> Unit
) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        onClick.invoke(widget)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link color and underline first; the two assignments after it override
        // both.
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = underline
    }
}
