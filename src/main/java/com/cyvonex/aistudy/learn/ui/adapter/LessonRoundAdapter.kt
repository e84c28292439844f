/*
 * Shows lesson rounds as icon tiles with one selectable round. The selection is held in each
 * item's select flag. selectPosition submits a copied list with only one flag set. DiffCallback
 * matches rows by roundType and compares them by equality, so only rows whose flag changed are
 * rebound. Clicks pass the row's current item and position to the listener.
 */
package com.cyvonex.aistudy.learn.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util2.Logger
import com.bumptech.glide.Glide
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.bean.LessonRound
import com.cyvonex.aistudy.learn.databinding.LearnItemLessonRoundBinding

class LessonRoundAdapter : ListAdapter<LessonRound, LessonRoundAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Null until setItemClickListener is called, and clicks do nothing until then.
     */
    private var itemClickListener: ((LessonRound, Int) -> Unit)? = null

    // 获取当前选中的 LessonRound
    fun getSelectedRound(): LessonRound? {
        // Returns null when no round has select set; if several are flagged, the first one wins.
        return currentList.firstOrNull { it.select }
    }

    // 获取当前选中的 LessonRound 的索引
    fun getSelectedPosition(): Int {
        // Returns -1 when no round has its select flag set.
        return currentList.indexOfFirst { it.select }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LearnItemLessonRoundBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    // 提交数据的方法
    fun submitRounds(list: List<LessonRound>?) {
       submitList(list)
    }

    // 设置点击事件回调
    fun setItemClickListener(listener: (LessonRound, Int) -> Unit) {
        itemClickListener = listener
    }

    // 用于通过位置选中一个 LessonRound 的辅助方法
    fun selectPosition(position: Int) {
        // Positions outside 0 until itemCount, such as -1, are ignored. For three rounds and
        // position 1, only index 1 gets select = true.
        if (position in 0 until itemCount) {
            // 创建新的列表以触发更改
            val newList = currentList.mapIndexed { index, round ->
                round.copy(select = index == position)
            }
            // For a non-empty old list, submitList diffs asynchronously. Until that finishes,
            // currentList and the selection getters can still report the old selection.
            submitList(newList)
        }
    }

    inner class ViewHolder(
        var binding: LearnItemLessonRoundBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LessonRound, position: Int) {
            // 设置选中状态
            binding.viewBackground.isSelected = item.select

            // 加载图标
            Glide.with(itemView.context)
                .load(item.roundIcon)
                .centerCrop()
                .placeholder(R.drawable.learn_lesson_round_default_img)
                .into(binding.roundIcon)

            // 设置点击事件
            itemView.setOnClickListener {
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // Reads currentList at click time instead of the bound item, so the listener
                    // gets the round with its latest select flag.
                    itemClickListener?.invoke(currentList[currentPosition], currentPosition)
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<LessonRound>() {
        override fun areItemsTheSame(oldItem: LessonRound, newItem: LessonRound): Boolean {

            // Rounds that share a roundType count as the same row.
            return oldItem.roundType== newItem.roundType
        }

        override fun areContentsTheSame(oldItem: LessonRound, newItem: LessonRound): Boolean {
            var bool = oldItem== newItem
            Logger.d("TESTTEST","bool:$bool")
            return bool
        }
    }
}
