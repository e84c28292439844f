/*
 * Lists the word options of a pick-the-word-from-the-image exercise, showing each option's text
 * with a play button and a result icon. Options arrive through submitOptions and are diffed by
 * dataId. Tapping a row judges it by collectFlag, marks it with a right or wrong icon and reports
 * it to the option listener. An adapter-wide answered flag blocks every further tap once a correct
 * one is made.
 */
package com.cyvonex.aistudy.exercises.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyvonex.aistudy.exercises.bean.Option
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.databinding.LearnExerciseItemImgToWordBinding
import app.ui.ToastUtils

/**
 * 看图选词
 */
class ImgToWordOptionAdapter :
    ListAdapter<Option, ImgToWordOptionAdapter.OptionViewHolder>(
        ImgToWordOptionDiffCallback()
    ) {
    private var onOptionClickListener: ((Option, Int) -> Unit)? = null
    private var onSecondaryClickListener: ((Option, Int) -> Unit)? = null

    /**
     * Flips to true only on a correct tap; wrong taps leave it false so the other options stay
     * tappable.
     */
    private var answered = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionViewHolder {
        val binding = LearnExerciseItemImgToWordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    /**
     * Rebinding all rows clears every visible result icon, because bind resets ivResult to no
     * image.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun setOnOptionClickListener(listener: (Option, Int) -> Unit) {
        this.onOptionClickListener = listener
    }


    fun setOnSecondaryClickListener(listener: (Option, Int) -> Unit) {
        this.onSecondaryClickListener = listener
    }

    inner class OptionViewHolder(val binding: LearnExerciseItemImgToWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        fun bind(item: Option) {
            binding.tvItem.text = item.content
            // Playback has its own handler that passes the option's text to ivPlay.play; it
            // neither judges the answer nor checks answered.
            binding.ivPlay.setOnClickListener {
                binding.ivPlay.play(item.content)
            }
            // Recycled holders may still show a previous option's mark, so it is cleared on every
            // bind.
            binding.ivResult.setImageResource(0)
            binding.root.setOnClickListener {
                if (ToastUtils.isRapidClick()) return@setOnClickListener
                if (answered) return@setOnClickListener
                var result = 0
                if (item.collectFlag) {
                    result = R.drawable.ex_right
                    answered = true
                } else {
                    result = R.drawable.ex_wrong
                }
                binding.ivResult.setImageResource(result)
                // The position is read when the tap happens, not captured at bind, so it follows
                // later list changes.
                onOptionClickListener?.invoke(item, adapterPosition)
            }

        }
    }


    class ImgToWordOptionDiffCallback : DiffUtil.ItemCallback<Option>() {
        /**
         * A row is the same option when dataId matches; its content is then compared with Option's
         * equals to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean {
            return oldItem.dataId == newItem.dataId
        }

        override fun areContentsTheSame(oldItem: Option, newItem: Option): Boolean {
            return oldItem == newItem
        }
    }


    fun submitOptions(options: List<Option>) {
        submitList(options)
    }
}
