/*
 * Shows a horizontal list of typed rows, followed by an optional footer that reflects the load
 * state. Callers change the backing data with setItems, appendItems or clearItems, or assign
 * loadState. Each of these rebuilds a fresh ListItem list in updateList and submits it, so
 * DiffUtil works out the row changes. Subclasses supply only the data row holder and its binding,
 * while the footer is built and bound here and offers click-to-retry in the ERROR state. The
 * load-more listener receives the submitted row count once each diff has been applied.
 */
package com.melderio.cyvonex.engine.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.base.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 横向分页列表通用适配器
 *
 * @param T 列表项数据类型
 * @param itemComparator 列表项比较器
 * @param onRetry 重试回调
 */
abstract class HorizontalPaginationListAdapter<T : Any>(
    itemComparator: DiffUtil.ItemCallback<T>,
    private val onRetry: () -> Unit,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback(itemComparator)) {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }

    // 当前的加载状态，修改后刷新列表
    var loadState: LoadState = LoadState.LOADED
        set(value) {
            // Any assignment, even of the same value, rebuilds and resubmits the list, so the
            // footer row appears, changes or disappears through the diff.
            field = value
            updateList()
        }

    private var loadMoreListener: ((Int) -> Unit)? = null

    /**
     * Backing data without the footer; changes reach the screen only because every public mutator
     * calls updateList afterwards.
     */
    private val items = mutableListOf<T>()


    override fun getItemViewType(position: Int): Int {
        // The view type follows the row's wrapper class, so onCreateViewHolder and
        // onBindViewHolder can rely on the holder class matching the row kind.
        return when (getItem(position)) {
            is ListItem.DataItem<*> -> TYPE_ITEM
            is ListItem.FooterItem -> TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> createItemViewHolder(parent)
            TYPE_FOOTER -> createFooterViewHolder(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is ListItem.DataItem<*> -> {
                // The cast cannot be checked because DataItem's type argument is erased; data rows
                // are built only from items, which hold T.
                @Suppress("UNCHECKED_CAST")
                bindItem(holder as ItemViewHolder, item.data as T)
            }

            is ListItem.FooterItem -> {
                bindFooter(holder as FooterViewHolder, item.loadState)
            }
        }
    }

    /**
     * 创建列表项ViewHolder
     */
    protected abstract fun createItemViewHolder(parent: ViewGroup): ItemViewHolder

    /**
     * 绑定列表项数据
     */
    protected abstract fun bindItem(holder: ItemViewHolder, item: T)

    /**
     * 获取当前数据列表
     */
    val currentItems: List<T>
        get() = items.toList()

    /**
     * 设置列表更新完成后的回调，参数为提交的条目数（含Footer）
     */
    fun setOnLoadMoreListener(callback: (Int) -> Unit) {
        loadMoreListener = callback
    }

    /**
     * 设置新数据（替换）
     */
    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        updateList()
    }

    /**
     * 追加数据
     */
    fun appendItems(newItems: List<T>) {
        items.addAll(newItems)
        updateList()
    }

    /**
     * 清空所有数据
     */
    fun clearItems() {
        items.clear()
        updateList()
    }

    /**
     * 更新列表（添加或移除Footer）
     */
    private fun updateList() {
        // The list is rebuilt from scratch each time, and a new instance is needed because
        // submitList ignores the list it already holds. The completion callback gets the size
        // including the footer, so 5 items in the LOADING state report 6.
        val newList = mutableListOf<ListItem>()

        // 添加数据项
        items.forEach { item ->
            newList.add(ListItem.DataItem(item))
        }

        // 添加Footer（仅在需要时）
        if (hasFooter()) {
            newList.add(ListItem.FooterItem(loadState))
        }

        // 提交新列表并触发回调
        submitList(newList) {
            // 列表更新完成后，回调提交的条目数
            loadMoreListener?.invoke(newList.size)
        }
    }

    /**
     * 是否显示Footer（非LOADED状态，且已有数据或正在加载时显示）
     */
    private fun hasFooter(): Boolean {
        // For example, ERROR with no items shows no footer, while LOADING with no items shows a
        // lone footer row.
        return when (loadState) {
            LoadState.LOADED -> false
            else -> items.isNotEmpty() || loadState == LoadState.LOADING
        }
    }


    /**
     * 绑定Footer
     */
    open fun bindFooter(holder: FooterViewHolder, state: LoadState) {
        when (state) {
            LoadState.LOADING -> {
                holder.progressBar.visibility = View.VISIBLE
                holder.textView.visibility = View.VISIBLE
                holder.textView.setText(R.string.footer_loading)
                holder.itemView.setOnClickListener(null)
            }
            LoadState.ERROR -> {
                holder.progressBar.visibility = View.GONE
                holder.textView.visibility = View.VISIBLE
                holder.textView.setText(R.string.footer_load_failed)
                // 点击重试
                holder.itemView.setOnClickListener {
                    onRetry()  // 仅触发重试业务逻辑，状态流转由业务层控制
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            LoadState.NO_MORE_DATA -> {
                holder.progressBar.visibility = View.GONE
                holder.textView.visibility = View.VISIBLE
                holder.textView.setText(R.string.footer_no_more_data)
                holder.itemView.setOnClickListener(null)
            }
            LoadState.LOADED -> {
                holder.progressBar.visibility = View.GONE
                holder.textView.visibility = View.GONE
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * Open so subclasses can use another layout; that layout must still contain the progressBar
     * and textView ids that FooterViewHolder looks up.
     */
    open fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.base_item_horizontal_footer, parent, false)
        return FooterViewHolder(view)
    }

    // 列表项ViewHolder基类
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Footer ViewHolder
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val textView: TextView = itemView.findViewById(R.id.textView)
    }
}
