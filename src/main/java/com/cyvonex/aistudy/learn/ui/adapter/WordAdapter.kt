/*
 * Lists vocabulary words as tappable cards with an optional rounded image. bind switches the
 * layout on whether imageUrl is present. Without it, the image is hidden and the word may wrap to
 * three lines. With it, the word is kept to one line and the image is loaded through Glide. Clicks
 * pass the item captured at bind time, plus the row's current position, to the listener. Rows are
 * matched by wordId.
 */
package com.cyvonex.aistudy.learn.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppContext
import app.util2.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvonex.aistudy.learn.bean.WordData
import com.cyvonex.aistudy.learn.databinding.LearnItemWordBinding

class WordAdapter : ListAdapter<WordData, WordAdapter.WordViewHolder>(WordDiffCallback()) {

    /**
     * Null until setItemClickListener is called, and taps do nothing until then.
     */
    private var itemClickListener: ((WordData, Int) -> Unit)? = null
    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WordViewHolder {
        val binding = LearnItemWordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WordViewHolder(binding)
    }

    fun setItemClickListener(listener: (WordData, Int) -> Unit) {
        itemClickListener = listener
    }

    inner class WordViewHolder(val binding: LearnItemWordBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: WordData, position: Int) {
            binding.learnWord.text = item.word
            // Both a null and an empty URL hide the image.
            if (item.imageUrl.isNullOrEmpty())
            {
                binding.learnWordImg.visibility = View.GONE
                binding.learnWord.maxLines = 3
            }else{
                binding.learnWordImg.visibility = View.VISIBLE
                binding.learnWord.maxLines = 1
                // Glide applies CenterCrop before RoundedCorners, so the corners are rounded on
                // the already cropped bitmap. The 20dp radius is converted to pixels by
                // DisplayUtil.dpToPx.
                Glide.with(AppContext.get())
                    .load(item.imageUrl)
                    .transform(
                        CenterCrop(), // 选择保持正确比例裁剪
                        RoundedCorners(DisplayUtil.dpToPx(AppContext.get(),20f)) // 圆角半径
                    )
                    .into(binding.learnWordImg)
            }


            // 设置点击事件
            binding.root.setOnClickListener {
                // Reports the row's current adapter position at the time of the click.
                val currentPosition = adapterPosition
                // NO_POSITION means the row is being removed or has no laid-out position, and the
                // click is dropped in that case.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.invoke(item, currentPosition)
                }
            }
        }
    }

    class WordDiffCallback : DiffUtil.ItemCallback<WordData>() {
        override fun areItemsTheSame(oldItem: WordData, newItem: WordData): Boolean {
            // wordId decides identity, and equality of the whole item decides whether a matched
            // row is rebound.
            return oldItem.wordId == newItem.wordId
        }

        override fun areContentsTheSame(oldItem: WordData, newItem: WordData): Boolean {
            return oldItem == newItem
        }
    }
}
