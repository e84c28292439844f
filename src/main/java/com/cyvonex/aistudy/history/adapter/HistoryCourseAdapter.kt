/*
 * Shows history course UI models in a horizontally paginated list. HorizontalPaginationListAdapter
 * owns the list and paging and receives the diff callback and onRetry. This class creates
 * HistoryCourseViewHolder rows, binds each model, and replaces the footer contents for the LOADING
 * and NO_MORE_DATA states.
 */
package com.cyvonex.aistudy.history.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.melderio.cyvonex.engine.base.adapter.HorizontalPaginationListAdapter
import com.melderio.cyvonex.engine.base.adapter.LoadState
import com.melderio.cyvonex.engine.language.R
import com.cyvonex.aistudy.history.adapter.viewholders.HistoryCourseViewHolder
import com.cyvonex.aistudy.history.data.HistoryCourseUiModel

class HistoryCourseAdapter(onRetry: () -> Unit) : HorizontalPaginationListAdapter<HistoryCourseUiModel>(
    diffCallback, onRetry
) {

    companion object {
        /**
         * Identity is courseSn and contents are compared with equals, so a changed model with the
         * same courseSn is rebound in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<HistoryCourseUiModel>() {
            override fun areItemsTheSame(
                oldItem: HistoryCourseUiModel, newItem: HistoryCourseUiModel
            ): Boolean {
                return oldItem.courseSn == newItem.courseSn
            }

            override fun areContentsTheSame(
                oldItem: HistoryCourseUiModel, newItem: HistoryCourseUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun bindFooter(holder: FooterViewHolder, state: LoadState) {
        super.bindFooter(holder, state)

        // States other than LOADING and NO_MORE_DATA keep the footer exactly as super.bindFooter
        // left it.
        when (state) {
            LoadState.LOADING -> {
                holder.progressBar.visibility = View.VISIBLE
                holder.textView.setText(R.string.config_loading)
                holder.textView.visibility = View.VISIBLE
                holder.itemView.setOnClickListener(null)
            }

            LoadState.NO_MORE_DATA -> {
                // With the spinner gone, the footer shows only the no-more-data text.
                holder.progressBar.visibility = View.GONE
                holder.textView.setText(com.cyvonex.aistudy.history.R.string.hist_no_more_data)
                holder.textView.visibility = View.VISIBLE
                holder.itemView.setOnClickListener(null)
            }

            else -> {
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return HistoryCourseViewHolder.create(parent)
    }

    /**
     * The cast holds because createItemViewHolder returns only HistoryCourseViewHolder instances.
     */
    override fun bindItem(holder: ItemViewHolder, item: HistoryCourseUiModel) {
        (holder as HistoryCourseViewHolder).bind(item)
    }
}
