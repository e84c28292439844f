/*
 * Acts as a SmartRefreshLayout header that shows only the progress bar from common_header_loading.
 * It implements RefreshHeader with fixed answers: Translate spinner style, no auto-open, no
 * horizontal drag and no finish delay. The drag, release, state and colour callbacks are empty, so
 * the progress bar's own appearance is the only visual feedback.
 */
package com.melderio.cyvonex.engine.commonui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.melderio.cyvonex.engine.commonui.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * Desc: 列表的顶部Loading效果
 */
@SuppressLint("RestrictedApi")
class HeaderLoading @JvmOverloads constructor(
        context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
        RefreshHeader {
    private val progressBar: ProgressBar

    init {
        // Inflation must happen first, because progressBar is looked up among the children that
        // this call adds.
        View.inflate(context, R.layout.common_header_loading, this)
        progressBar = findViewById(R.id.header_progress)
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header moves along with the content during a pull instead of scaling
        // or staying fixed.
        return SpinnerStyle.Translate
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        // Returning false declines auto-open requests from the layout.
        return false
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 means the layout closes the header with no extra delay once a refresh ends.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetY: Int) {}
    override fun onInitialized(kernel: RefreshKernel, headerHeight: Int, extendHeight: Int) {}
    override fun onMoving(
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            maxDragHeight: Int,
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState,
    ) {
    }

    override fun setPrimaryColors(vararg colors: Int) {}
}
