/*
 * Binds one course card of the learning history in a horizontally paginated list. bind sets the
 * title, an optional level chip colored from specialLevelTag, the cover and the blurred tag chips.
 * It then switches the progress area on learnStatus and the discontinued mask on courseStatus. The
 * whole card and its study button share one click listener. For a discontinued course it shows a
 * toast; otherwise it opens the lesson list for courseSn.
 */
package com.cyvonex.aistudy.history.adapter.viewholders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.bumptech.glide.Glide
import com.melderio.cyvonex.engine.base.adapter.HorizontalPaginationListAdapter
import com.google.android.flexbox.FlexboxLayout
import com.cyvonex.aistudy.course.data.dto.LearnStatus
import com.cyvonex.aistudy.history.R
import com.cyvonex.aistudy.history.data.HistoryCourseUiModel
import com.cyvonex.aistudy.history.databinding.HistItemCourseCardBinding
import eightbitlab.com.blurview.BlurView
import app.nav.RouterFacade
import tags.TagViewFactory
import app.ui.ToastUtils

class HistoryCourseViewHolder(
    val binding: HistItemCourseCardBinding
) : HorizontalPaginationListAdapter.ItemViewHolder(binding.root) {

    fun bind(data: HistoryCourseUiModel) {
        // Assigned exactly once inside the also block below. Kotlin allows this because also's
        // call-in-place contract guarantees a single run.
        val categoryTagColor: Int

        binding.titleText.text = data.courseName.orEmpty()

        // A null tag gives empty text and the fixed fallback ARGB color. The chip is hidden
        // whenever levelName is null or empty, even when a color was found.
        data.specialLevelTag.also {
            binding.courseCategoryTag.text = it?.levelName.orEmpty()
            categoryTagColor = it?.toColorInt() ?: 0xFFFF834E.toInt()
            binding.courseCategoryTag.backgroundTintList = ColorStateList.valueOf(categoryTagColor)
            binding.courseCategoryTag.visibility =
                if (it?.levelName.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Uses the same placeholder while the image loads and when loading fails.
        Glide.with(binding.courseCover)
            .load(data.courseImg)
            .placeholder(com.melderio.cyvonex.engine.commonui.R.drawable.common_card_cover_placeholder)
            .error(com.melderio.cyvonex.engine.commonui.R.drawable.common_card_cover_placeholder)
            .into(binding.courseCover)

        // Cleared first because a recycled holder would otherwise keep its earlier chips.
        binding.tagContainer.removeAllViews()
        // A STAR type makes a star chip from starCount and any other type makes a text chip. The
        // factory may return null, and such tags are skipped.
        data.courseTags?.forEach { tag ->
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                itemView.context.resources.getDimensionPixelSize(com.melderio.cyvonex.engine.commonui.R.dimen.config_dp20)
            )

            val view: BlurView? = if (tag.tagType == "STAR") {
                TagViewFactory.createStarTag(binding.tagContainer, tag.starCount)
            } else {
                TagViewFactory.createTextTag(binding.tagContainer, tag.tagName.orEmpty())
            }

            // Each chip records tagType as its view tag, clips to its background outline and blurs
            // blurTarget at radius 1.
            view?.also {
                it.tag = tag.tagType
                it.clipToOutline = true
                it.outlineProvider = ViewOutlineProvider.BACKGROUND
                it.setupWith(binding.blurTarget).setBlurRadius(1f)
                binding.tagContainer.addView(it, params)
            }
        }

        when (data.learnStatus) {
            LearnStatus.DONE -> {
                binding.studyProgress.visibility = View.GONE
                binding.goStudyButton.visibility = View.GONE
                binding.completedIcon.visibility = View.VISIBLE
                binding.titleText.maxLines = 2
            }

            LearnStatus.DOING, LearnStatus.TODO -> {
                binding.studyProgress.visibility = View.VISIBLE
                binding.goStudyButton.visibility = View.VISIBLE
                binding.completedIcon.visibility = View.GONE
                binding.titleText.maxLines = 1
                // Progress is set only here, so a DONE card's hidden bar keeps whatever value it
                // last had.
                binding.studyProgress.progress = data.progress
            }

            else -> {}
        }

        // courseStatus 0: discontinued course, 1: available
        when (data.courseStatus) {
            // Disables the title and hides the study button on top of whatever the learnStatus
            // block chose. That is why this block must run after that one.
            0 -> {
                binding.disableMask.visibility = View.VISIBLE
                binding.discontinuedText.visibility = View.VISIBLE
                binding.titleText.isEnabled = false
                binding.goStudyButton.visibility = View.GONE
            }

            // A courseStatus other than 0 or 1 leaves the mask, the text and the title state as
            // they were.
            1 -> {
                binding.disableMask.visibility = View.GONE
                binding.discontinuedText.visibility = View.GONE
                binding.titleText.isEnabled = true
            }
        }

        // Reads courseStatus from the captured node at tap time, so the card and the button behave
        // the same.
        val onClickListener = View.OnClickListener { view ->
            if (data.courseStatus == 0) {
                ToastUtils.showToast(
                    view.context,
                    view.context.getString(R.string.hist_discontinued_tips)
                )
                return@OnClickListener
            }

            RouterFacade.getRouter().buildFromString("/course/lessonlist")
                .withString("courseSn", data.courseSn)
                .navigation(view.context)
        }

        // Because both views use this listener, a tap on the button goes through the same
        // discontinued check as a tap on the card.
        binding.root.setOnClickListener(onClickListener)
        binding.goStudyButton.setOnClickListener(onClickListener)
    }

    companion object {
        fun create(parent: ViewGroup): HistoryCourseViewHolder {
            // Inflates with the parent for layout params but leaves attaching to the RecyclerView.
            val binding = HistItemCourseCardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryCourseViewHolder(binding)
        }
    }
}
