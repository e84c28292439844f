/*
 * Lists words under review as cards that show either the word or its sentence, with an optional
 * rounded image. Which text is shown comes from showType, which is passed to the constructor and
 * can be changed through setShowType. bind reads showType each time a row is bound. Clicks report
 * the item and its adapter position to the listener, and rows are matched by wordId.
 */
package com.cyvonex.aistudy.learn.ui.adapter

import android.text.TextUtils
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
import com.cyvonex.aistudy.learn.databinding.LearnWordReviewItemBinding

class WordReviewAdapter(showType: String) :
    ListAdapter<WordData, WordReviewAdapter.WordReviewViewHolder>(WordReviewDiffCallback()) {

    private var itemClickListener: ((WordData, Int) -> Unit)? = null

    /**
     * Compared against "WORDS" in bind, case-sensitively. Any other value shows the sentence.
     */
    private var showType= showType
    override fun onBindViewHolder(holder: WordReviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun getShowType():String{
        return showType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WordReviewViewHolder {
        val binding = LearnWordReviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WordReviewViewHolder(binding)
    }
    fun setItemClickListener(listener: (WordData, Int) -> Unit) {
        itemClickListener = listener
    }
    inner class WordReviewViewHolder(val binding: LearnWordReviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WordData) {
            binding.wordText.text = if(showType.equals("WORDS")) item.word else item.sentence
            // TextUtils.isEmpty hides the image for both a null and an empty URL.
            if (TextUtils.isEmpty(item.imageUrl))
            {
                binding.wordImage.visibility = View.GONE
            }else{
                binding.wordImage.visibility = View.VISIBLE
                // Uses the same CenterCrop-then-RoundedCorners chain as WordAdapter, but with a
                // 12dp radius.
                Glide.with(AppContext.get())
                    .load(item.imageUrl)
                    .transform(
                        CenterCrop(), // 选择保持正确比例裁剪
                        RoundedCorners(DisplayUtil.dpToPx(AppContext.get(),12f)) // 圆角半径
                    )
                    .into(binding.wordImage)
            }

            // 设置点击事件
            binding.root.setOnClickListener {
                // adapterPosition is read at click time and is RecyclerView.NO_POSITION (-1) if
                // the row has no current position, so the listener may receive -1.
                itemClickListener?.invoke(item,adapterPosition)
            }
        }
    }

    class WordReviewDiffCallback : DiffUtil.ItemCallback<WordData>() {

        override fun areItemsTheSame(
            oldItem: WordData,
            newItem: WordData
        ): Boolean {
            return oldItem.wordId == newItem.wordId
        }

        override fun areContentsTheSame(
            oldItem: WordData,
            newItem: WordData
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun setShowType(type:String){
        // Only stores the value. Rows already on screen keep their text until they are bound
        // again.
        showType = type
    }


}
