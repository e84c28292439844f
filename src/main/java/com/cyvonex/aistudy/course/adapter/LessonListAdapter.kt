package com.cyvonex.aistudy.course.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.course.adapter.viewholders.LessonCardViewHolder
import com.cyvonex.aistudy.course.adapter.viewholders.LessonFooterViewHolder
import course.item.ListItem

/**
 * onItemClick is passed to every lesson card holder and receives the lesson id and whether it is
 * done, so that a tap opens it for review.
 */
class LessonListAdapter(
    private val onItemClick: (lessonId: Long, isReview: Boolean) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        const val ITEM_LESSON = 1
        const val ITEM_FOOTER = 2

        val diffCallback: DiffUtil.ItemCallback<ListItem> = object : DiffUtil.ItemCallback<ListItem>() {
            // Lessons match by lessonId, so an edited lesson is updated in place. Any two
            // footers count as the same item, and a lesson never matches a footer.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return when {
                    oldItem is ListItem.LessonItem && newItem is ListItem.LessonItem ->
                        oldItem.lessonId == newItem.lessonId
                    oldItem is ListItem.FooterItem && newItem is ListItem.FooterItem -> true
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // Uses ListItem's equals. Any difference it reports causes a rebind.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so a new ListItem kind needs a branch here and in
        // onCreateViewHolder.
        return when (getItem(position)) {
            is ListItem.LessonItem -> ITEM_LESSON
            is ListItem.FooterItem -> ITEM_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_LESSON -> LessonCardViewHolder.create(parent, onItemClick)
            ITEM_FOOTER -> LessonFooterViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type comes from the same item, so each cast matches its holder.
        when (holder) {
            is LessonCardViewHolder -> holder.bind(getItem(position) as ListItem.LessonItem)
            is LessonFooterViewHolder -> holder.bind(getItem(position) as ListItem.FooterItem)
        }
    }
}
