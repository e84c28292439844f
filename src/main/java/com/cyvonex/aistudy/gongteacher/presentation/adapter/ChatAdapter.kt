/*
 * Turns a list of GongChatItem entries into RecyclerView rows of several kinds: lesson cards, AI
 * and user chat bubbles, recommended-reply chips, a loading indicator, a no-more marker and tips.
 * ListAdapter diffs each submitted list with ChatDiffCallback. getItemViewType maps each item to a
 * row kind, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item
 * to its bean class and passes it to the holder. The clickable holders all share the one
 * onCourseClick callback, which receives the tapped item.
 */
package com.cyvonex.aistudy.gongteacher.presentation.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.google.android.flexbox.FlexboxLayout
import com.cyvonex.aistudy.gongteacher.R
import com.cyvonex.aistudy.gongteacher.data.bean.ChatItem
import com.cyvonex.aistudy.gongteacher.data.bean.GongChatItem
import com.cyvonex.aistudy.gongteacher.data.bean.LessonItem
import com.cyvonex.aistudy.gongteacher.data.bean.LoadingItem
import com.cyvonex.aistudy.gongteacher.data.bean.NoMoreItem
import com.cyvonex.aistudy.gongteacher.data.bean.RecommendRelyItem
import com.cyvonex.aistudy.gongteacher.data.bean.TipsItem
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatAiContentBinding
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatLessonBinding
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatLoadingBinding
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatNoMoreBinding
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatRecommendBinding
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatTipsBinding
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatUserContentBinding

/**
 * onCourseClick takes the base type GongChatItem. That lets the same lambda be passed to holders
 * whose callbacks are typed for LessonItem, ChatItem or RecommendRelyItem, because a function
 * accepting the base type fits each of those parameter types.
 */
class ChatAdapter(
    private val onCourseClick: (GongChatItem) -> Unit
) : ListAdapter<GongChatItem, RecyclerView.ViewHolder>(ChatDiffCallback()) {

    /**
     * Values 1 to 5 and 7 pass through unchanged from item.type. TYPE_USER_MESSAGE is also
     * returned for type-2 items whose role is not assistant.
     */
    companion object {
        const val TYPE_LESSON_MESSAGE = 1
        const val TYPE_AI_MESSAGE = 2
        const val TYPE_RECOMMEND_MESSAGE = 3
        const val TYPE_LOADING_MESSAGE = 4
        const val TYPE_NO_MORE_MESSAGE = 5
        const val TYPE_USER_MESSAGE = 6
        const val TYPE_TIPS_MESSAGE = 7
    }

    /**
     * Chat rows share type 2 in the data, so the role picks the layout. Role "assistant" keeps 2,
     * and any other role, such as "user", yields 6. Items of type 2 must be ChatItem instances for
     * the cast to succeed; every other type is returned as it is.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item.type) {
            // chat messages are split by role into AI and user rows
            TYPE_AI_MESSAGE -> {
                (item as ChatItem).let {
                    if (it.chatContent.role != "assistant") {
                        TYPE_USER_MESSAGE
                    }else{
                        TYPE_AI_MESSAGE
                    }
                }
            }

            else -> item.type
        }
    }

    /**
     * Views are inflated without attaching to the parent, so RecyclerView can add them itself
     * while the parent still supplies layout params. A view type not listed here falls back to the
     * AI bubble layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LESSON_MESSAGE -> {
                val binding =
                    ItemChatLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatViewHolder(binding, onCourseClick)
            }

            TYPE_AI_MESSAGE -> {
                val binding = ItemChatAiContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatAIContentViewHolder(binding, onCourseClick)
            }
            TYPE_RECOMMEND_MESSAGE->{
                val binding = ItemChatRecommendBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatRecommendViewHolder(binding, onCourseClick)
            }
            TYPE_LOADING_MESSAGE->{
                val binding = ItemChatLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatLoadingViewHolder(binding)
            }
            TYPE_NO_MORE_MESSAGE-> {
                val binding = ItemChatNoMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatNoMoreViewHolder(binding)
            }
            TYPE_USER_MESSAGE-> {
                val binding = ItemChatUserContentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatUserContentViewHolder(binding,onCourseClick)
            }
            TYPE_TIPS_MESSAGE->{
                val binding =
                    ItemChatTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatTipsViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemChatAiContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatAIContentViewHolder(binding, onCourseClick)
            }
        }
    }

    /**
     * The view type is derived again from the item, so each branch here must pair with the same
     * branch in onCreateViewHolder. Each item is cast to the bean class its type implies; for
     * example, type 1 is cast to LessonItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        when (getItemViewType(position)) {
            TYPE_LESSON_MESSAGE -> {
                (holder as ChatViewHolder).bind(item as LessonItem)
            }

            TYPE_AI_MESSAGE -> {
                (holder as ChatAIContentViewHolder).bind(item as ChatItem)
            }
            TYPE_RECOMMEND_MESSAGE->{
                (holder as ChatRecommendViewHolder).bind(item as RecommendRelyItem)
            }
            TYPE_LOADING_MESSAGE->{
                (holder as ChatLoadingViewHolder).bind(item as LoadingItem)
            }
            TYPE_NO_MORE_MESSAGE->{
                (holder as ChatNoMoreViewHolder).bind(item as NoMoreItem)
            }
            TYPE_USER_MESSAGE->{
                (holder as ChatUserContentViewHolder).bind(item as ChatItem)
            }
            TYPE_TIPS_MESSAGE->{
                (holder as ChatTipsViewHolder).bind(item as TipsItem)
            }
        }
    }


    /**
     * Lesson card: a cover image, a title, and a wrapping row of tag chips built from the lesson's
     * words followed by its sentence patterns.
     */
    class ChatViewHolder(
        private val binding: ItemChatLessonBinding,
        private val onCourseClick: (LessonItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(course: LessonItem) {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows.
            binding.root.setOnClickListener {
                onCourseClick(course)
            }
            binding.tvLessonTitle.text = course.lessonTitle ?: ""
            // Glide applies center-crop first and then 8dp rounded corners, so the corners are cut
            // from the cropped image.
            Glide.with(binding.ivLesson).load(course.imageUrl).transforms(CenterCrop(),RoundedCorners(DensityUtils.dpToPx(8))).into(binding.ivLesson)

            // 清除旧的标签
            binding.flexboxTags.removeAllViews()
            // 添加单词标签
            for(wd in course.wordDataList){
                addTagView(wd.word)
            }
            // Sentence patterns come after all the words. A lesson with 2 words and 1 pattern
            // shows three chips in that order.
            for(sd in course.sentenceDataList){
                addTagView(sd.sentencePattern)
            }
        }

        /**
         * Builds one chip in code. It has 10dp padding on the left, top and right and 14dp at the
         * bottom, plus 8dp top and right margins, so wrapped chips keep a gap from their
         * neighbours and from the row above.
         */
        private fun addTagView(tagText: String) {
            val textView = TextView(binding.root.context).apply {
                text = tagText
                setTextColor(Color.parseColor("#303030"))
                textSize = 14f
                setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(14))
                // 在这里设置背景
                setBackgroundResource(R.drawable.tag_background) // 使用自定义的背景图
            }

            // 设置 LayoutParams
            val lp = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, DensityUtils.dpToPx(8), DensityUtils.dpToPx(8), 0)
            }
            textView.layoutParams = lp
            binding.flexboxTags.addView(textView)
        }
    }

    class ChatUserContentViewHolder(
        private val binding: ItemChatUserContentBinding,
        private val onCourseClick: (ChatItem) -> Unit
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(item: ChatItem) {
            binding.root.setOnClickListener {
                onCourseClick(item)
            }
            binding.tvChatContent.text = item.chatContent.content
            // Only sendStatus 2 shows the error icon. Any other value sets it to GONE, which also
            // frees its space.
            binding.ivError.visibility = if(item.chatContent.sendStatus==2) View.VISIBLE else View.GONE
        }
    }

    class ChatAIContentViewHolder(
        private val binding: ItemChatAiContentBinding,
        private val onCourseClick: (ChatItem) -> Unit
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(item: ChatItem) {
            binding.root.setOnClickListener {
                onCourseClick(item)
            }
            binding.tvChatContent.text = item.chatContent.content
        }
    }

    class ChatRecommendViewHolder(
        private val binding: ItemChatRecommendBinding,
        private val onCourseClick: (RecommendRelyItem) -> Unit
    ): RecyclerView.ViewHolder(binding.root){
        fun bind(item: RecommendRelyItem){
            binding.root.setOnClickListener {
                onCourseClick(item)
            }
            // The chips are rebuilt on each bind because the holder may have shown another reply
            // list before.
            binding.flexboxReplyTags.removeAllViews()
            item.recommend.forEach { reply ->
                val tagView = LayoutInflater.from(binding.root.context).inflate(R.layout.item_chat_recommend_tag, null).apply {
                    findViewById<TextView>(R.id.tv_reply).apply {
                        text = reply
                        setOnClickListener{
                            // A chip tap wraps just that reply in a new single-entry
                            // RecommendRelyItem, while a tap on the row sends the full list.
                            // Because the chip has its own listener, it takes the click and the
                            // row listener does not fire for it.
                            onCourseClick(RecommendRelyItem(recommend = listOf(reply)))
                        }
                    }
                }
                val params = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0,  DensityUtils.dpToPx(10),  DensityUtils.dpToPx(10))
                binding.flexboxReplyTags.addView(tagView, params)
            }
        }
    }
}
