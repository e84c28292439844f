/*
 * Smooth scroller that, once the target view is laid out, scrolls it to the start or end edge
 * vertically as snapPreference says, shifted by offset pixels. The scroll takes the fixed 300 ms
 * duration.
 */
package com.cyvonex.aistudy.learn.ai.scroller

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AiScroller(context: Context, private var snapPreference: Int) :
    LinearSmoothScroller(context) {

    var offset = 0

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        super.onTargetFound(targetView, state, action)
        val dx: Int = -calculateDxToMakeVisible(targetView, horizontalSnapPreference)
        // Adding offset lengthens the scroll: a target top at 200 px with SNAP_TO_START and offset
        // 50 gives dy 250, leaving the target 50 px above the top edge.
        val dy: Int = -calculateDyToMakeVisible(targetView, snapPreference) + offset
        action.update(dx, dy, MIN_TIME, mDecelerateInterpolator)
    }

    companion object {
        const val SNAP_TO_END = 1
        const val SNAP_TO_START = -1
        private const val MIN_TIME = 300
    }

}
