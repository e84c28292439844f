/*
 * Shows the image options of a pick-the-image exercise in a RecyclerView and marks the tapped one
 * right or wrong. Callers pass the list to submitOptions, and DiffUtil matches rows by dataId.
 * Each bound holder loads its option image with Glide and installs a click handler. A tap is
 * judged by the option's collectFlag, the row gets a right or wrong icon, and the registered
 * listener receives the option and its position. All rows share one answered flag, so the first
 * correct tap locks the whole list.
 */
package com.cyvonex.aistudy.exercises.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.ImageLoader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.cyvonex.aistudy.exercises.bean.Option
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.databinding.LearnExerciseItemWordToImgBinding
import app.ui.ToastUtils

import app.util2.AppContext
import app.util2.DisplayUtil

/**
 * 看词选图
 */
class ImageOptionsAdapter :
    ListAdapter<Option, ImageOptionsAdapter.OptionViewHolder>(
        ImageOptionDiffCallback()
    ) {
    /**
     * Invoked after the result icon is set; when it is null, taps are still marked but nothing
     * else is told.
     */
    private var onOptionClickListener: ((Option, Int) -> Unit)? = null
    /**
     * Only a correct tap sets this, and from then on every row ignores clicks; a wrong tap leaves
     * it false so the user can keep trying other options.
     */
    private var answered = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionViewHolder {
        val binding = LearnExerciseItemWordToImgBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }


    /**
     * Rebinds every row, and because bind resets ivResult this also wipes all visible right or
     * wrong marks.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun setOnOptionClickListener(listener: (Option, Int) -> Unit) {
        this.onOptionClickListener = listener
    }

    inner class OptionViewHolder(val binding: LearnExerciseItemWordToImgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        fun bind(item: Option, position: Int) {
            // 根据奇数偶数设置ivQuestionBorder的垂直位置
            val layoutParams =
                binding.ivQuestionBorder.layoutParams as? ConstraintLayout.LayoutParams
            // Staggers the border between rows, for example position 2 gets bias 0.5 (centred) and
            // position 3 gets 0.2 (nearer the top).
            if (position % 2 == 0) {
                // 偶数位置 - 居中
                layoutParams?.verticalBias = 0.5f
            } else {
                // 奇数位置 - 向上偏移
                layoutParams?.verticalBias = 0.2f
            }

            // Holders are recycled, so a mark left from a previously bound option is cleared
            // before the new one is shown.
            binding.ivResult.setImageResource(0)
            Glide.with(AppContext.getContext()).load(item.imageUrl)
                .error(
                    ImageLoader.createRoundedDrawable(
                        com.melderio.cyvonex.engine.commonui.R.drawable.common_learn_default_img_error,
                        DensityUtils.dpToPx(16)
                    )
                )
                .transform(CenterCrop(), RoundedCorners(DisplayUtil.dpToPx(AppContext.getContext(), 16f)))
                .into(binding.ivOption)
            binding.root.setOnClickListener {
                // Rapid repeat taps are dropped before judging, so one quick double tap cannot
                // show two results.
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
                // adapterPosition is read at tap time rather than captured at bind, so it follows
                // any list changes made since binding.
                onOptionClickListener?.invoke(item, adapterPosition)
            }
        }
    }


    class ImageOptionDiffCallback : DiffUtil.ItemCallback<Option>() {
        override fun areItemsTheSame(oldItem: Option, newItem: Option): Boolean {
            // Rows count as the same option when dataId matches; areContentsTheSame then uses
            // Option's equals to decide whether that row must be rebound.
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
