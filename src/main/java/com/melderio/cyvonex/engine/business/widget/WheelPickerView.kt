/*
 * Draws a list of strings as a vertical wheel, with one pixel offset, scrollY, as the single
 * source of position, at 80 px per row. Drags, flings run by Scroller through computeScroll, and
 * snap animations by ValueAnimator all write scrollY and then call adjustScrollY. adjustScrollY
 * clamps the offset and updates currentIndex, notifying onItemSelectedListener whenever the
 * rounded row changes. A gesture ends by snapping to the nearest row, either at once or when a
 * fling finishes. onDraw scales and fades each row by its distance from the center line.
 */
package com.melderio.cyvonex.engine.business.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import numbers.NumberUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 自定义滚轮选择器
 */
class WheelPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }
    
    // 数据相关
    private val dataList = mutableListOf<String>()
    private var currentIndex = 0
    var onItemSelectedListener: ((Int, String) -> Unit)? = null
    
    // 滚动相关
    private val scroller = Scroller(context)
    private val velocityTracker = VelocityTracker.obtain()
    private var lastY = 0f
    /**
     * Row i sits on the center line when scrollY equals i * itemHeight; adjustScrollY keeps it
     * between 0 and (size - 1) * itemHeight.
     */
    private var scrollY = 0f
    private var isScrolling = false
    /**
     * Lets computeScroll tell a fling that just ended from an idle Scroller, so the snap runs once
     * per fling.
     */
    private var isFlinging = false
    /**
     * Holds the running snap so a touch down or a new snap can cancel it; only one runs at a time.
     */
    private var snapAnimator: ValueAnimator? = null
    
    // 尺寸相关
    private val normalTextSize = 48f
    private val selectedTextSize = 60f
    private val itemHeight = 80f
    /**
     * Measured height is 5 × 80 = 400 px, so the center row has two rows above it and two below.
     */
    private val visibleItemCount = 5
    
    // 系统常量
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minimumVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maximumVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    /**
     * 获取当前选中的索引
     */
    val selectedIndex: Int
        get() = currentIndex

    /**
     * 获取当前选中的项目
     */
    val selectedItem: String?
        get() = if (currentIndex >= 0 && currentIndex < dataList.size) dataList[currentIndex] else null

    /**
     * 设置数据
     */
    fun setData(data: List<String>) {
        dataList.clear()
        dataList.addAll(data)
        // Resets the position without calling the listener.
        currentIndex = 0
        scrollY = 0f
        invalidate()
    }

    /**
     * 选中指定索引
     */
    fun setSelectedIndex(index: Int) {
        // An out-of-range index is ignored; a valid one jumps at once, and since adjustScrollY is
        // not called, the listener is not called either.
        if (index >= 0 && index < dataList.size) {
            currentIndex = index
            scrollY = currentIndex * itemHeight
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        val centerY = height / 2f
        val centerX = width / 2f
        
        // 绘制选中背景线
        paint.color = Color.WHITE
        // The two faint lines mark the selection band, 40 px above and below the center.
        paint.alpha = 50
        canvas.drawLine(0f, centerY - itemHeight/2, width.toFloat(), centerY - itemHeight/2, paint)
        canvas.drawLine(0f, centerY + itemHeight/2, width.toFloat(), centerY + itemHeight/2, paint)
        
        // 绘制文字
        paint.alpha = 255
        for (i in dataList.indices) {
            // Rows are placed by their distance from scrollY. For example, with scrollY 170, item
            // 2 is drawn 10px above the center.
            val itemY = centerY + i * itemHeight - scrollY
            
            // Only rows within one item height of the view's edges are drawn.
            if (itemY > -itemHeight && itemY < height + itemHeight) {
                // 计算透明度和大小
                val distance = abs(itemY - centerY)
                // progress is 1 on the center line and 0 at 160 px or more. For example, a
                // distance of 40 gives 0.75, a text size of 48 + 12 × 0.75 = 57 and an alpha of
                // 216.
                val progress = max(0f, 1f - distance / (itemHeight * 2))
                
                val textSize = normalTextSize + (selectedTextSize - normalTextSize) * progress
                paint.textSize = textSize
                paint.color = Color.WHITE
                paint.alpha = (100 + 155 * progress).toInt()
                
                val fontMetrics = paint.fontMetrics
                // Shifts the baseline so the glyphs are vertically centered on itemY.
                val textY = itemY - (fontMetrics.bottom + fontMetrics.top) / 2
                
                canvas.drawText(dataList[i], centerX, textY, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height ignores heightMeasureSpec and always fits the fixed number of visible rows.
        val height = (itemHeight * visibleItemCount).toInt()
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker.addMovement(event)
        
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Touch down stops any fling or snap, so the finger takes over from the current
                // position.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                isFlinging = false
                snapAnimator?.cancel()
                lastY = event.y
                isScrolling = false
                return true
            }
            
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.y - lastY
                
                // The slop separates a drag from a tap; because lastY is not moved until then, the
                // first drag step includes the whole distance already moved.
                if (!isScrolling && abs(deltaY) > touchSlop) {
                    isScrolling = true
                }
                
                if (isScrolling) {
                    // Moving the finger down (positive delta) lowers scrollY, which brings earlier
                    // rows toward the center.
                    scrollY -= deltaY
                    adjustScrollY()
                    invalidate()
                    lastY = event.y
                }
                
                return true
            }
            
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isScrolling) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity.toFloat())
                    val velocityY = velocityTracker.yVelocity.toInt()
                    
                    if (abs(velocityY) > minimumVelocity) {
                        // Negated for the same reason as the drag; Scroller keeps the fling's end
                        // between 0 and maxScrollY.
                        fling(-velocityY)
                    } else {
                        scrollToNearestItem()
                    }
                } else {
                    // 点击事件
                    val clickedIndex = getClickedIndex(event.y)
                    if (clickedIndex != -1) {
                        smoothScrollToIndex(clickedIndex)
                    }
                }
                
                // Clearing here keeps this gesture's movement out of the next gesture's velocity.
                velocityTracker.clear()
                isScrolling = false
                return true
            }
        }
        
        return super.onTouchEvent(event)
    }

    override fun computeScroll() {
        // Each frame reads the Scroller's position and invalidates, which makes the next
        // computeScroll run until the fling is over.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.currY.toFloat()
            adjustScrollY()
            invalidate()
        } else if (isFlinging) {
            isFlinging = false
            scroller.abortAnimation()
            scrollToNearestItem()
        }
    }

    private fun adjustScrollY() {
        // The last row centers at (size - 1) * itemHeight; for example, 10 items give 720.
        val maxScrollY = (dataList.size - 1) * itemHeight
        scrollY = NumberUtils.clamp(scrollY, 0f, maxScrollY)
        
        // For example, scrollY 130 / 80 = 1.625 rounds to row 2; the listener fires on every row
        // change during drags, flings and snaps, not only at rest.
        val newIndex = (scrollY / itemHeight).roundToInt()
        if (newIndex != currentIndex && newIndex in dataList.indices) {
            currentIndex = newIndex
            onItemSelectedListener?.invoke(currentIndex, dataList[currentIndex])
        }
    }

    private fun fling(velocityY: Int) {
        val maxScrollY = (dataList.size - 1) * itemHeight
        // Only the y axis moves; x stays fixed at 0.
        scroller.fling(0, scrollY.toInt(), 0, velocityY, 0, 0, 0, maxScrollY.toInt())
        isFlinging = true
        invalidate()
    }

    private fun scrollToNearestItem() {
        // For example, scrollY 170 rounds to row 2, and the snap goes to 160.
        val targetIndex = (scrollY / itemHeight).roundToInt()
        smoothScrollToIndex(targetIndex)
    }

    private fun smoothScrollToIndex(index: Int) {
        // Out-of-range indices are clamped, so -3 snaps to row 0.
        val targetY = NumberUtils.clamp(index, 0, dataList.size - 1) * itemHeight
        
        snapAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(scrollY, targetY)
        snapAnimator = animator
        animator.duration = 300
        animator.addUpdateListener { animation ->
            scrollY = animation.animatedValue as Float
            // Running adjustScrollY on every frame updates currentIndex, and the listener fires as
            // rows pass during the snap.
            adjustScrollY()
            invalidate()
        }
        animator.start()
    }

    private fun getClickedIndex(y: Float): Int {
        val centerY = height / 2f
        val relativeY = y - centerY
        // The offset is measured from the center in whole rows. For example, a tap 100 px above
        // the center gives -1.25, which rounds to -1, the row before the selected one; taps past
        // either end return -1 and are ignored.
        val indexOffset = (relativeY / itemHeight).roundToInt()
        val clickedIndex = currentIndex + indexOffset
        
        return if (clickedIndex in dataList.indices) clickedIndex else -1
    }
}
