/*
 * Calls onLoadMore when a horizontally scrolled list comes within threshold items of its end,
 * debounced by 150 ms on the main looper. A fired load sets isLoading. The caller must clear it
 * with setLoading(false) or reset, or no later load fires. setEnabled(false) blocks loads and
 * drops a pending one.
 */
package com.melderio.cyvonex.engine.base.view

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * desc   : 横向滚动列表分页加载监听器
 *
 */
class HorizontalPaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 5,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var isLoading = false

    private var enabled = true

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val loadMoreRunnable = Runnable { triggerLoadMore() }

    private var lastFirstVisiblePosition = -1


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 只处理向列表末尾方向的横向滚动
        if (dx <= 0) return

        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // 避免频繁触发
        if (abs(firstVisibleItemPosition - lastFirstVisiblePosition) < 2 && isLoading) {
            return
        }
        lastFirstVisiblePosition = firstVisibleItemPosition

        // 检查是否需要加载更多
        val shouldLoadMore = !isLoading && 
            enabled && 
            totalItemCount > 0 && 
            (totalItemCount - lastVisibleItemPosition - 1) <= threshold

        if (shouldLoadMore) {
            // 取消之前的任务，重新延迟
            handler.removeCallbacks(loadMoreRunnable)
            handler.postDelayed(loadMoreRunnable, 150)
        }
    }

    private fun triggerLoadMore() {
        // Checked again because the state may have changed during the delay.
        if (!isLoading && enabled) {
            isLoading = true
            onLoadMore.invoke()
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            handler.removeCallbacks(loadMoreRunnable)
        }
    }

    /**
     * 设置加载状态（由外部控制）
     */
    fun setLoading(loading: Boolean) {
        this.isLoading = loading
        if (!loading) {
            handler.removeCallbacks(loadMoreRunnable)
        }
    }

    /**
     * 取消待执行的加载任务
     */
    fun cancelPendingLoad() {
        handler.removeCallbacks(loadMoreRunnable)
    }

    /**
     * 重置状态（用于新的数据集加载）
     */
    fun reset() {
        isLoading = false
        enabled = true
        lastFirstVisiblePosition = -1
        handler.removeCallbacks(loadMoreRunnable)
    }

}
