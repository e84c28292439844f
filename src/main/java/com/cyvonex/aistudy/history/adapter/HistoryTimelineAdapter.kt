/*
 * Lays out a history timeline as a flat list of year headers and month rows, each with its own
 * view type and holder. getItemViewType maps an item's subtype to a type constant, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder then casts the item back to that
 * subtype. Every month holder is created with the single onMonthChangedListener passed to the
 * adapter.
 */
package com.cyvonex.aistudy.history.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyvonex.aistudy.history.adapter.viewholders.HistoryTimelineMonthViewHolder
import com.cyvonex.aistudy.history.adapter.viewholders.HistoryTimelineYearViewHolder
import com.cyvonex.aistudy.history.data.HistoryItem

class HistoryTimelineAdapter(val onMonthChangedListener: HistoryTimelineMonthViewHolder.OnMonthChangedListener) :
    ListAdapter<HistoryItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        const val ITEM_TYPE_YEAR = 1
        const val ITEM_TYPE_MONTH = 2

        /**
         * Because areItemsTheSame uses full equality, a year or month whose fields change counts
         * as one removed item plus one inserted item. areContentsTheSame is reached only for equal
         * items, where it returns true.
         */
        val diffCallback = object : DiffUtil.ItemCallback<HistoryItem>() {
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else, so every HistoryItem is a Year or a Month; a new subtype
        // will not compile until it is mapped here.
        return when (item) {
            is HistoryItem.Year -> ITEM_TYPE_YEAR
            is HistoryItem.Month -> ITEM_TYPE_MONTH
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_YEAR -> {
                HistoryTimelineYearViewHolder.create(parent)
            }

            ITEM_TYPE_MONTH -> {
                HistoryTimelineMonthViewHolder.create(parent, onMonthChangedListener)
            }

            else -> {
                // getItemViewType returns only 1 or 2, so any other type stops here with an
                // exception.
                throw IllegalArgumentException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryTimelineYearViewHolder) {
            holder.bind(getItem(position) as HistoryItem.Year)
        } else if (holder is HistoryTimelineMonthViewHolder) {
            holder.bind(getItem(position) as HistoryItem.Month)
        }
    }
}
