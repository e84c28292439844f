/*
 * Lists sentence patterns as numbered rows, each with a Lottie animation. Each view holder owns
 * one LottiePlayer built on learnBubbleBg, and bind calls rewind on it each time the holder is
 * bound. bind also numbers the row from its position and alternates the popSpace margins by
 * whether the position is odd or even. Rows are matched by id and compared by equality.
 */
package com.cyvonex.aistudy.learn.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.cyvonex.aistudy.learn.bean.SentenceData
import com.cyvonex.aistudy.learn.databinding.LearnItemSentenceBinding
import com.cyvonex.aistudy.learn.utils.LottiePlayer

class SentenceAdapter :
    ListAdapter<SentenceData, SentenceAdapter.SentenceViewHolder>(SentenceDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SentenceViewHolder {
        val binding = LearnItemSentenceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SentenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SentenceViewHolder, position: Int) {
        holder.bindSentence(getItem(position), position)
    }

    inner class SentenceViewHolder(val binding: LearnItemSentenceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var lottiePlayer: LottiePlayer

        init {
            // Created once per holder, not per bind, so a recycled row reuses the same player.
            lottiePlayer = LottiePlayer(binding.learnBubbleBg,"learn_pop_lottie.json")
        }

        @SuppressLint("SetTextI18n")
        fun bindSentence(item: SentenceData?, position: Int) {
            // The label is 1-based: position 0 shows 句式1, and position 3 shows 句式4.
            binding.tvSentenceType.text = "句式${position + 1}"

            // A null item leaves the English text empty.
            binding.tvEnglish.text = item?.sentencePattern

            lottiePlayer.rewind()

            var params = binding.popSpace.layoutParams as ViewGroup.MarginLayoutParams
            //position为奇数 字在下面
            if (position % 2 == 0){
                params.topMargin = DensityUtils.dpToPx(12)
                params.bottomMargin = DensityUtils.dpToPx(0)
            }else{
                params.topMargin = DensityUtils.dpToPx(0)
                params.bottomMargin = DensityUtils.dpToPx(12)
            }
        }
    }

    class SentenceDiffCallback : DiffUtil.ItemCallback<SentenceData>() {

        override fun areItemsTheSame(
            oldItem: SentenceData,
            newItem: SentenceData
        ): Boolean {
            // Rows with the same id are the same item. A change to any other field only rebinds
            // that row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SentenceData,
            newItem: SentenceData
        ): Boolean {
            return oldItem == newItem
        }
    }
}
