/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that inflates a fixed loading layout
 * into itself and gives fixed answers to the refresh kernel. Construction inflates the layout and
 * looks up its progress bar. After that, every drag, release, state and color callback is empty,
 * so the view does not change during the refresh cycle. The header slides with the content,
 * declines auto-open and horizontal drag, and asks for no delay when a refresh finishes.
 */
package com.cyvonex.aistudy.gongteacher.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.cyvonex.aistudy.gongteacher.R

/**
 * JvmOverloads generates the (Context, AttributeSet) constructor that XML inflation calls, filling
 * both style arguments with 0.
 */
@SuppressLint("RestrictedApi")
class GongHeaderLoading @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), RefreshHeader {

    private val progressBar: ProgressBar

    init {
        // Passing this as root attaches the inflated views as children of this FrameLayout.
        inflate(context, R.layout.gong_header_loading, this)
        progressBar = findViewById(com.melderio.cyvonex.engine.commonui.R.id.header_progress)
    }


    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Returning 0 requests no delay before the header closes after a refresh ends.
        return 0
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {
    }

    override fun onReleased(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
