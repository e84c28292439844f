/*
 * Tells ListAdapter which old and new entries are the same row and whether that row needs
 * rebinding. Identity is checked by class first, then by fields for each bean type. A pair whose
 * class is not listed, such as two tips items, is never matched, so it is removed and inserted
 * again.
 */
package com.cyvonex.aistudy.gongteacher.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyvonex.aistudy.gongteacher.data.bean.ChatItem
import com.cyvonex.aistudy.gongteacher.data.bean.GongChatItem
import com.cyvonex.aistudy.gongteacher.data.bean.LessonItem
import com.cyvonex.aistudy.gongteacher.data.bean.LoadingItem
import com.cyvonex.aistudy.gongteacher.data.bean.NoMoreItem
import com.cyvonex.aistudy.gongteacher.data.bean.RecommendRelyItem

class ChatDiffCallback : DiffUtil.ItemCallback<GongChatItem>() {
    /**
     * Called only after areItemsTheSame returned true. Lessons compare with equals and chat items
     * compare their chatContent, so a difference there rebinds the row in place.
     */
    override fun areContentsTheSame(oldItem: GongChatItem, newItem: GongChatItem): Boolean = when {
        oldItem is LessonItem && newItem is LessonItem -> oldItem == newItem
        oldItem is RecommendRelyItem && newItem is RecommendRelyItem -> oldItem.recommend == newItem.recommend
        oldItem is ChatItem && newItem is ChatItem -> oldItem.chatContent == newItem.chatContent
        oldItem is LoadingItem && newItem is LoadingItem -> true
        oldItem is NoMoreItem && newItem is NoMoreItem -> true
        else -> false
    }

    override fun areItemsTheSame(oldItem: GongChatItem, newItem: GongChatItem): Boolean = when {
        oldItem.javaClass != newItem.javaClass -> false
        oldItem is LessonItem && newItem is LessonItem ->
            oldItem.courseName == newItem.courseName && oldItem.imageUrl == newItem.imageUrl
        oldItem is RecommendRelyItem && newItem is RecommendRelyItem -> oldItem.recommend == newItem.recommend
        // Chat identity uses the text and the role. An entry whose text changes between two lists
        // is treated as removed and inserted, not updated.
        oldItem is ChatItem && newItem is ChatItem -> oldItem.chatContent.content == newItem.chatContent.content && oldItem.chatContent.role == newItem.chatContent.role
        oldItem is LoadingItem && newItem is LoadingItem -> true
        oldItem is NoMoreItem && newItem is NoMoreItem -> true
        else -> false
    }
}
