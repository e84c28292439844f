package com.cyvonex.aistudy.learn.ui.scroll

import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * The entry of a round's item list: the list slides in from the right over moveDurationMillis,
 * and onEnd runs once totalDurationMillis have passed.
 */
object LearnScroller {
    fun start(
        recyclerView: RecyclerView,
        totalDurationMillis: Long,
        moveDurationMillis: Long,
        onEnd: () -> Unit
    ) {
        recyclerView.scrollToPosition(0)
        recyclerView.translationX = recyclerView.width.toFloat()
        recyclerView.animate()
            .translationX(0f)
            .setDuration(moveDurationMillis)
            .setInterpolator(DecelerateInterpolator())
            .start()
        recyclerView.postDelayed({ onEnd() }, maxOf(totalDurationMillis, moveDurationMillis))
    }
}
