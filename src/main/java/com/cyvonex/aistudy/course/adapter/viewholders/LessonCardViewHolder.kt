/*
 * Renders one lesson card from a LessonItem and reports taps through the callback given at
 * construction. create inflates the layout, and bind must then run for each item the holder shows.
 * Each bind sets the dividers, glow, mask, badge and progress bar afresh, so a recycled holder
 * does not keep the previous item's state. Lock status is checked first, then generation status,
 * then learning status, to choose the cover mask and the status badge.
 */
package com.cyvonex.aistudy.course.adapter.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvonex.aistudy.course.R
import com.cyvonex.aistudy.course.data.dto.GenerateStatus
import com.cyvonex.aistudy.course.data.dto.LearnStatus
import com.cyvonex.aistudy.course.data.dto.LockStatus
import com.cyvonex.aistudy.course.databinding.CrsItemLessonCardBinding
import course.item.ListItem.LessonItem

/**
 * onItemClick receives the lesson id and a review flag, which is true only when learnStatus is
 * DONE.
 */
class LessonCardViewHolder(private val binding: CrsItemLessonCardBinding, private val onItemClick: (lesson_sn: Long, is_review: Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onItemClick: (lesson_sn: Long, is_review: Boolean) -> Unit): LessonCardViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = CrsItemLessonCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LessonCardViewHolder(binding, onItemClick)
        }
    }

    fun bind(data: LessonItem) {
        binding.dividerStart.isVisible = !data.hiddenStart
        binding.dividerEnd.isVisible = !data.hiddenEnd
        // The same drawable serves as placeholder and error image, so a null or failing lessonImg
        // still shows the placeholder cover.
        Glide.with(binding.ivCover).load(data.lessonImg).placeholder(com.melderio.cyvonex.engine.commonui.R.drawable.common_card_cover_placeholder).error(com.melderio.cyvonex.engine.commonui.R.drawable.common_card_cover_placeholder).into(binding.ivCover)

        binding.tvLessonTitle.text = data.lessonTitle ?: ""
        binding.progressView.progress = data.progress
        // The bar is hidden on every bind, and only the unlocked, non-generating DOING branch
        // below shows it again.
        binding.progressView.isVisible = false
        val isUnlock = data.lockStatus != LockStatus.LOCK
        val isDoing = data.generateStatus == GenerateStatus.DOING
        val isFail = data.generateStatus == GenerateStatus.FAIL
        binding.breathingGlowView.isInvisible = !(isUnlock && (data.learnStatus == LearnStatus.DOING || data.learnStatus == LearnStatus.TODO))
        // maskUpsideContainer copies this visibility on the next line, so this assignment must
        // come first.
        binding.maskView.isVisible = isDoing || !isUnlock || isFail
        binding.maskUpsideContainer.isVisible = binding.maskView.isVisible
        if (binding.maskView.isVisible) {
            // Lock wins over generation: a locked lesson that is also generating shows only the
            // lock icon.
            if (!isUnlock) {
                binding.tvMaskCoverText.isGone = true
                binding.ivMaskCoverImage.isVisible = true
                binding.ivMaskCoverImage.setImageResource(R.drawable.crs_ic_lock)
            } else {
                if (isDoing){
                    binding.tvMaskCoverText.isGone = true
                    binding.ivMaskCoverImage.isVisible = true
                    binding.ivMaskCoverImage.setImageResource(R.drawable.crs_ic_lesson_generating)
                } else if (isFail){
                    binding.tvMaskCoverText.isVisible = true
                    binding.tvMaskCoverText.setText(R.string.crs_lesson_generation_fail)
                    binding.ivMaskCoverImage.isVisible = true
                    binding.ivMaskCoverImage.setImageResource(R.drawable.crs_ic_lesson_failed)
                }
            }
        }

        // A generation failure does not hide the badge, so an unlocked lesson with FAIL and DONE
        // shows the failure mask and the done badge.
        if (isDoing || !isUnlock) {
            binding.tvLessonStatus.isGone = true
            binding.ivLessonStatus.setImageResource(R.drawable.crs_ic_lesson_undone)
        } else {
            if (data.learnStatus == LearnStatus.DONE) {
                binding.tvLessonStatus.isVisible = true
                binding.tvLessonStatus.setText(R.string.crs_lesson_done)
                binding.tvLessonStatus.setBackgroundResource(R.drawable.crs_lesson_status_done_bg)
                binding.ivLessonStatus.setImageResource(R.drawable.crs_ic_lesson_done)
            } else if (data.learnStatus == LearnStatus.DOING) {
                binding.tvLessonStatus.isVisible = true
                binding.tvLessonStatus.setText(R.string.crs_lesson_doing)
                binding.tvLessonStatus.setBackgroundResource(R.drawable.crs_lesson_status_doing_bg)
                binding.ivLessonStatus.setImageResource(R.drawable.crs_ic_lesson_doing)
                binding.progressView.isVisible = true
            } else {
                binding.tvLessonStatus.isGone = true
                binding.ivLessonStatus.setImageResource(R.drawable.crs_ic_lesson_undone)
            }
        }

        // The listener is set whatever the lock or generation state, and each bind replaces it
        // with one that captures the new data.
        binding.root.setOnClickListener { onItemClick(data.lessonId, data.learnStatus == LearnStatus.DONE) }
    }
}
