/*
 * Binds one month cell of the history timeline and reports taps through OnMonthChangedListener
 * with the cell's year and month. It marks selection by swapping a plain month label for an active
 * group that shows the same formatted text.
 */
package com.cyvonex.aistudy.history.adapter.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.history.R
import com.cyvonex.aistudy.history.data.HistoryItem
import com.cyvonex.aistudy.history.databinding.HistItemTimelineMonthBinding

class HistoryTimelineMonthViewHolder(
    val binding: HistItemTimelineMonthBinding,
    val listener: OnMonthChangedListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: HistoryItem.Month) {
        // hiddenStart and hiddenEnd switch off the start and end pieces of the cell independently.
        binding.monthStart.isVisible = !data.hiddenStart
        binding.monthEnd.isVisible = !data.hiddenEnd
        binding.month.text =
            binding.root.resources.getString(R.string.hist_month_txt_format, data.month)
        binding.monthActive.text =
            binding.root.resources.getString(R.string.hist_month_txt_format, data.month)

        // For either value of isSelected, exactly one of the active group and the plain label is
        // visible.
        binding.monthActiveGroup.isVisible = data.isSelected

        binding.month.isVisible = !data.isSelected

        // A tap changes neither isSelected nor any view here. It only passes year and month to the
        // listener.
        itemView.setOnClickListener {
            listener.onMonthChanged(data.year, data.month)
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface OnMonthChangedListener {
        fun onMonthChanged(year: Int, month: Int)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: OnMonthChangedListener,
        ): HistoryTimelineMonthViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                HistItemTimelineMonthBinding.inflate(inflater, parent, false)
            return HistoryTimelineMonthViewHolder(binding, listener)
        }
    }
}
