/*
 * Draws a progress bar from a 0 to 100 value that is either set at once or animated; every change
 * redraws the view, and setting a value cancels any running animation so the two never fight. The
 * icon is centred on the head of the filled part.
 */
package com.cyvonex.aistudy.learn.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The exercise round's progress (0 to 100): a rounded track, its filled part and an icon riding on
 * the head of the filled part.
 */
class CustomProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only this view changes it, and always within 0 to 100.
     */
    var progress = 0f
        private set

    private var centerIcon: Drawable? = null
    private var animator: ValueAnimator? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#66FFFFFF") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB936") }
    private val rect = RectF()

    fun updateCenterIcon(@DrawableRes resId: Int) {
        centerIcon = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    /**
     * Cancelling first keeps a running animation from overwriting the value just set.
     */
    fun updateProgress(value: Float) {
        animator?.cancel()
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    /**
     * Starts from the value now shown, so a new call mid-animation goes on smoothly from there.
     */
    fun animateToProgress(value: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progress, value.coerceIn(0f, 100f)).apply {
            duration = 300
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The icon is a square as tall as the view, and the track is inset by half an icon at each
        // end, so the icon never leaves the view. At width 200 and height 40, the bar is 20 tall
        // from 10 to 30, and it runs from 20 to 180.
        val iconSize = height.toFloat()
        val barHeight = height / 2f
        val top = (height - barHeight) / 2f
        val radius = barHeight / 2f
        val start = iconSize / 2f
        val end = width - iconSize / 2f
        rect.set(start, top, end, top + barHeight)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // At progress 50 with that track, the head is at 100.
        val head = start + (end - start) * progress / 100f
        rect.set(start, top, head, top + barHeight)
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        centerIcon?.let {
            // That head gives the icon the bounds 80 to 120.
            it.setBounds((head - iconSize / 2f).toInt(), 0, (head + iconSize / 2f).toInt(), height)
            it.draw(canvas)
        }
    }

    /**
     * Stops the animator from going on redrawing a view that is no longer shown.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
