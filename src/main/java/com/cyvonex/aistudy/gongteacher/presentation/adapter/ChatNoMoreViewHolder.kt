/*
 * Holds the no-more marker row; its layout shows no item data, so bind leaves the view as
 * inflated.
 */
package com.cyvonex.aistudy.gongteacher.presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.gongteacher.data.bean.NoMoreItem
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatNoMoreBinding

class ChatNoMoreViewHolder(
    private val binding: ItemChatNoMoreBinding
): RecyclerView.ViewHolder(binding.root){
    fun bind(item: NoMoreItem) {

    }
}
