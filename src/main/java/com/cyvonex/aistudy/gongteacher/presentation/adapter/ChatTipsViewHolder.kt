/*
 * Binds one TipsItem into a chat list row by writing its tips text into the row's tv_tips view.
 */
package com.cyvonex.aistudy.gongteacher.presentation.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvonex.aistudy.gongteacher.R
import com.cyvonex.aistudy.gongteacher.data.bean.TipsItem
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatTipsBinding

class ChatTipsViewHolder(val binding: ItemChatTipsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TipsItem) {
        // The text view is found by id on each bind.
        binding.root.findViewById<TextView>(R.id.tv_tips).text = item.tips
    }
}
