/*
 * Shows strings as tappable list items; once textOver is set, tapping an item speaks its text in
 * the teacher TTS voice. While it plays, the status callback swaps that item's voice icon between
 * an animated and a still image. Items are diffed by plain string equality, so equal strings count
 * as the same item.
 */
package com.cyvonex.aistudy.learn.ai.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.media.NormalTtsHelper

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.databinding.LearnAiBookItemBinding

class BookItemAdapter : ListAdapter<String, BookItemAdapter.BookViewHolder>(StringDiffCallback()) {
    /**
     * Stays false until the owner sets it, and taps before then are only tracked. It is read at
     * click time, so changing it needs no rebind.
     */
    var textOver = false

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bindText(getItem(position)!!)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val binding = LearnAiBookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookViewHolder(binding)
    }
    class StringDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Strings carry no id, so identity and content checks both come down to equality.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    inner class BookViewHolder(val binding: LearnAiBookItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun updateVoiceIcon(status: Int, errMsg: String?) {
            val voiceIcon = binding.bookVoice
            // Status 2 starts the frame animation; any other status shows the still icon.
            if (status == 2) {
                voiceIcon.setImageResource(R.drawable.learn_ai_book_voice_anim)
                (voiceIcon.drawable as? AnimationDrawable)?.start()
            } else {
                voiceIcon.setImageResource(R.drawable.learn_ai_book_voice_3)
            }
        }

        fun bindText(text: String) {
            binding.bookName.text = text
            binding.root.setOnClickListener { view:View->
                if (!textOver){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return@setOnClickListener
                }
                // The listener is replaced on each bind, so it speaks the text last bound here,
                // and updateVoiceIcon changes the icon of this holder only.
                NormalTtsHelper.getInstance()
                    .startPlayTeacher(text, this::updateVoiceIcon)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
