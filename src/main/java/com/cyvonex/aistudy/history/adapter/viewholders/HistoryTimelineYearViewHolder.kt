/*
 * Binds one year header of the history timeline. It shows the year formatted through
 * hist_year_txt_format, along with start and end pieces that hiddenStart and hiddenEnd can hide.
 * Unlike the month cell, it takes no listener and handles no clicks.
 */
package com.cyvonex.aistudy.history.adapter.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.history.R
import com.cyvonex.aistudy.history.data.HistoryItem
import com.cyvonex.aistudy.history.databinding.HistItemTimelineYearBinding

class HistoryTimelineYearViewHolder(
    val binding: HistItemTimelineYearBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: HistoryItem.Year) {
        binding.yearStart.isVisible = !data.hiddenStart
        binding.yearEnd.isVisible = !data.hiddenEnd
        binding.year.text =
            binding.root.resources.getString(R.string.hist_year_txt_format, data.year)
    }

    companion object {
        fun create(parent: ViewGroup): HistoryTimelineYearViewHolder {
            // Inflates with the parent for layout params but leaves attaching to the RecyclerView.
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                HistItemTimelineYearBinding.inflate(inflater, parent, false)
            return HistoryTimelineYearViewHolder(binding)
        }
    }

}
