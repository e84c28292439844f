/*
 * Feeds customized course nodes into a horizontally paginated list, leaving load triggering and
 * list handling to HorizontalPaginationListAdapter. The base adapter receives the diff callback
 * and the onLoadMore callback. This class supplies the item holder, binds each node, and rewrites
 * the footer for two load states.
 */
package com.cyvonex.aistudy.history.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.melderio.cyvonex.engine.base.adapter.HorizontalPaginationListAdapter
import com.melderio.cyvonex.engine.base.adapter.LoadState
import com.melderio.cyvonex.engine.language.R
import com.cyvonex.aistudy.history.adapter.viewholders.GeneratedHistoryCourseViewHolder
import com.cyvonex.aistudy.history.data.dto.CustomizedCourseNode

class GeneratedHistoryCourseAdapter(onLoadMore: () -> Unit) : HorizontalPaginationListAdapter<CustomizedCourseNode>(
    diffCallback, onLoadMore
) {

    companion object {
        /**
         * Rows match by courseSn, so a node whose other fields change is rebound in place rather
         * than removed and reinserted; any equals difference triggers that rebind.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CustomizedCourseNode>() {
            override fun areItemsTheSame(
                oldItem: CustomizedCourseNode, newItem: CustomizedCourseNode
            ): Boolean {
                return oldItem.courseSn == newItem.courseSn
            }

            override fun areContentsTheSame(
                oldItem: CustomizedCourseNode, newItem: CustomizedCourseNode
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun bindFooter(holder: FooterViewHolder, state: LoadState) {
        // The base binding runs first. LOADING and NO_MORE_DATA then overwrite it, and every other
        // state keeps what the base set.
        super.bindFooter(holder, state)

        when (state) {
            LoadState.LOADING -> {
                holder.progressBar.visibility = View.VISIBLE
                holder.textView.setText(R.string.config_loading)
                holder.textView.visibility = View.VISIBLE
                // Clearing the listener means a tap on the footer does nothing while it shows the
                // loading text.
                holder.itemView.setOnClickListener(null)
            }

            LoadState.NO_MORE_DATA -> {
                holder.progressBar.visibility = View.GONE
                holder.textView.setText(com.cyvonex.aistudy.history.R.string.hist_no_more_data)
                holder.textView.visibility = View.VISIBLE
                holder.itemView.setOnClickListener(null)
            }

            else -> {
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): GeneratedHistoryCourseViewHolder {
        return GeneratedHistoryCourseViewHolder.create(parent)
    }

    /**
     * The cast depends on createItemViewHolder, which builds only
     * GeneratedHistoryCourseViewHolder.
     */
    override fun bindItem(holder: ItemViewHolder, item: CustomizedCourseNode) {
        (holder as GeneratedHistoryCourseViewHolder).bind(item)
    }
}
