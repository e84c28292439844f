/*
 * Watches downward scrolls and calls the OnLoadMoreListener once the last visible item comes
 * within the threshold of the end of the layout manager's item count. mIsLoading is set before the
 * callback, so later scroll events do not fire it again until the caller clears it through
 * onLoadComplete or setLoading. mHasMoreData set to false stops all checks.
 */
package com.cyvonex.aistudy.course.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 上拉加载更多的 RecyclerView
 */
class LoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mIsLoading = false
    private var mHasMoreData = true
    private var mOnLoadMoreListener: OnLoadMoreListener? = null

    // 距离底部多少项时触发加载
    private var mLoadMoreThreshold = 2

    init {
        // 添加滚动监听
        addOnScrollListener(LoadMoreScrollListener())
    }

    /**
     * 设置加载更多监听器
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        mOnLoadMoreListener = listener
    }

    /**
     * 设置是否还有更多数据
     */
    fun setHasMoreData(hasMore: Boolean) {
        mHasMoreData = hasMore
    }

    /**
     * 设置是否正在加载
     */
    fun setLoading(isLoading: Boolean) {
        mIsLoading = isLoading
    }

    /**
     * 设置加载更多的阈值（距离底部多少项时触发）
     */
    fun setLoadMoreThreshold(threshold: Int) {
        mLoadMoreThreshold = threshold
    }

    /**
     * 加载完成后调用此方法
     */
    fun onLoadComplete(hasMore: Boolean) {
        // Both flags are reset here, because onScrolled returns early while mIsLoading is true and
        // never triggers another load.
        mIsLoading = false
        mHasMoreData = hasMore
    }

    /**
     * 滚动监听器
     */
    inner class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
        
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 只在向下滚动时检查
            if (!mHasMoreData || mIsLoading || dy <= 0) {
                return
            }

            val layoutManager = recyclerView.layoutManager
            // With no layout manager, both the count and the last position are 0, so a threshold
            // of 0 or more still passes the check below.
            val totalItemCount = layoutManager?.itemCount ?: 0
            val lastVisibleItemPosition = getLastVisibleItemPosition(layoutManager)

            // 检查是否需要加载更多
            if (lastVisibleItemPosition + mLoadMoreThreshold >= totalItemCount) {
                // Example: 20 items, last visible position 18 and threshold 2 give 20 >= 20, so
                // loading starts; at position 17 the sum is 19 and nothing happens.
                mIsLoading = true
                mOnLoadMoreListener?.onLoadMore()
            }
        }

        /**
         * 获取最后一个可见项的位置
         */
        private fun getLastVisibleItemPosition(layoutManager: LayoutManager?): Int {
            // A staggered grid reports one last position per span; the highest is used, or 0 if
            // the array is empty.
            return when (layoutManager) {
                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is StaggeredGridLayoutManager -> {
                    val positions = layoutManager.findLastVisibleItemPositions(null)
                    positions.maxOrNull() ?: 0
                }
                else -> 0
            }
        }
    }

    /**
     * 加载更多监听接口
     */
    interface OnLoadMoreListener {
        /**
         * Invoked from onScrolled right after the loading flag is set, so at most once until the
         * caller clears that flag.
         */
        fun onLoadMore()
    }
}
