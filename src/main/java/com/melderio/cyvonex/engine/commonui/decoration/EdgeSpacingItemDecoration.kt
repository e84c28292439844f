package com.melderio.cyvonex.engine.commonui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a horizontal list: the first item gets start on its leading side, the last item end on
 * its trailing side, and every item before the last spacing after it.
 */
class EdgeSpacingItemDecoration @JvmOverloads constructor(
    private val start: Int,
    private val end: Int,
    private val spacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val count = parent.adapter?.itemCount ?: 0
        val leading = if (position == 0) start else 0
        val trailing = if (position == count - 1) end else spacing
        outRect.set(leading, 0, trailing, 0)
    }
}
