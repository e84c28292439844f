/*
 * Renders the closing row of the lesson list from a FooterItem. create inflates the layout without
 * attaching it to the parent, and bind sets the divider visibility and the footer and status
 * images.
 */
package com.cyvonex.aistudy.course.adapter.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.course.R
import com.cyvonex.aistudy.course.databinding.CrsItemLessonFooterBinding
import course.item.ListItem.FooterItem

class LessonFooterViewHolder(val binding: CrsItemLessonFooterBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): LessonFooterViewHolder {
            val binding = CrsItemLessonFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LessonFooterViewHolder(binding)
        }
    }

    /**
     * Each branch sets both images, so a recycled holder never keeps the previous item's icons. A
     * divider hides when its hiddenStart or hiddenEnd flag is true.
     */
    fun bind(data: FooterItem) {
        binding.dividerStart.isVisible = !data.hiddenStart
        binding.dividerEnd.isVisible = !data.hiddenEnd
        if(data.isDone){
            binding.ivFooterStatus.setImageResource(R.drawable.crs_lesson_footer_done)
            binding.ivLessonStatus.setImageResource(R.drawable.crs_ic_lesson_done)
        }else{
            binding.ivFooterStatus.setImageResource(R.drawable.crs_lesson_footer_undone)
            binding.ivLessonStatus.setImageResource(R.drawable.crs_ic_lesson_undone)
        }
    }
}
