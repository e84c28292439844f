/*
 * Binds one AI-generated course card in a horizontally paginated history list, and create builds
 * it. bind fills the title, cover and time, rebuilds the tag chips, shows or hides a status mask
 * based on the generation status, and sets a click handler that routes on that same status. Each
 * call sets every one of these parts again, so a recycled holder keeps no tags or mask state from
 * the node it showed before.
 */
package com.cyvonex.aistudy.history.adapter.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.bumptech.glide.Glide
import com.melderio.cyvonex.engine.base.adapter.HorizontalPaginationListAdapter
import com.melderio.cyvonex.engine.commonui.R
import com.google.android.flexbox.FlexboxLayout
import com.cyvonex.aistudy.course.data.dto.GenerateStatus
import com.cyvonex.aistudy.history.data.dto.CustomizedCourseNode
import com.cyvonex.aistudy.history.databinding.HistItemGeneratedCourseCardBinding
import app.nav.RouterFacade
import tags.TagViewFactory

/**
 * Holds the inflated card binding. Build it through create, which inflates the card layout against
 * its parent.
 */
class GeneratedHistoryCourseViewHolder(
    private val binding: HistItemGeneratedCourseCardBinding
) : HorizontalPaginationListAdapter.ItemViewHolder(binding.root) {

    /**
     * Replaces the click listener on every call, so the handler only ever captures the node bound
     * last.
     */
    fun bind(data: CustomizedCourseNode) {
        binding.titleText.text = data.courseName.orEmpty()
        // Glide ties the request to the cover view, so a new load on a recycled view replaces the
        // older one. The shared placeholder shows while the image loads and also when loading
        // fails.
        Glide.with(binding.coverImage)
            .load(data.courseImg)
            .placeholder(R.drawable.common_card_cover_placeholder)
            .error(R.drawable.common_card_cover_placeholder)
            .into(binding.coverImage)
        binding.timeText.text = data.generateTime

        // Tags are added as new views and never reused, so the container is emptied first. Without
        // this, a recycled card would pile up chips from earlier nodes.
        binding.tagContainer.removeAllViews()
        // A null tag list leaves the container empty. Each chip gets wrap-content width and the
        // config_dp20 dimension as its fixed height.
        data.courseTags?.forEach { tag ->
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                itemView.context.resources.getDimensionPixelSize(R.dimen.config_dp20)
            )
            // Only a tagType of exactly STAR gets a star chip built from starCount. Every other
            // type, null included, gets a text chip, and a null tagName becomes empty text.
            val view = if (tag.tagType == "STAR") {
                TagViewFactory.createStarTag(binding.tagContainer, tag.starCount)
            } else {
                TagViewFactory.createTextTag(binding.tagContainer, tag.tagName.orEmpty())
            }
            // The factory can return null, and then this tag is skipped. Each chip keeps its
            // tagType as the view tag and is clipped to its background's outline so the blur stays
            // inside that shape. It then blurs blurTarget at radius 1 before it joins the
            // container.
            view?.also {
                it.tag = tag.tagType
                it.clipToOutline = true
                it.outlineProvider = ViewOutlineProvider.BACKGROUND
                it.setupWith(binding.blurTarget).setBlurRadius(1f)
                binding.tagContainer.addView(it, params)
            }
        }

        // The mask covers the card while a course is generating or has failed. DONE and any other
        // status, or none, hide it.
        when (data.generateStatus) {
            GenerateStatus.DONE -> {
                binding.maskView.visibility = View.GONE
                binding.maskUpsideContainer.visibility = View.GONE
            }
            // DOING and FAIL differ only in the text and icon shown over the mask.
            GenerateStatus.DOING -> {
                binding.maskView.visibility = View.VISIBLE
                binding.maskUpsideContainer.visibility = View.VISIBLE
                binding.maskCoverText.text =
                    itemView.context.getString(com.cyvonex.aistudy.history.R.string.hist_generate_status_doing)
                binding.maskCoverImage.setImageResource(com.cyvonex.aistudy.course.R.drawable.crs_ic_lesson_generating)
            }
            GenerateStatus.FAIL -> {
                binding.maskView.visibility = View.VISIBLE
                binding.maskUpsideContainer.visibility = View.VISIBLE
                binding.maskCoverText.text =
                    itemView.context.getString(com.cyvonex.aistudy.history.R.string.hist_generate_status_fail)
                binding.maskCoverImage.setImageResource(com.cyvonex.aistudy.course.R.drawable.crs_ic_lesson_failed)
            }
            // A missing status hides the mask as well
            null -> {
                binding.maskView.visibility = View.GONE
                binding.maskUpsideContainer.visibility = View.GONE
            }
            else -> {
                binding.maskView.visibility = View.GONE
                binding.maskUpsideContainer.visibility = View.GONE
            }
        }

        // Only DOING and DONE react to a tap. DOING opens the loading route and DONE opens the
        // lesson list, and both pass courseSn. FAIL and any other status do nothing.
        itemView.setOnClickListener { view ->
            if (data.generateStatus == GenerateStatus.DOING) {
                RouterFacade.getRouter().buildFromString("/course/loading")
                    .withString("courseSn", data.courseSn)
                    .navigation(view.context)
            } else if (data.generateStatus == GenerateStatus.DONE) {
                RouterFacade.getRouter().buildFromString("/course/lessonlist")
                    .withString("courseSn", data.courseSn)
                    .navigation(view.context)
            }
        }
    }


    companion object {
        /**
         * Inflates without attaching, because the RecyclerView attaches item views itself. Passing
         * parent still lets the layout's own layout params apply.
         */
        fun create(parent: ViewGroup): GeneratedHistoryCourseViewHolder {
            val binding = HistItemGeneratedCourseCardBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return GeneratedHistoryCourseViewHolder(binding)
        }
    }
}
