/*
 * Shows course cards in a RecyclerView grid, each filled from a CourseItem in the adapter's own
 * list. Callers replace the list with setItems or extend it with appendItems. Each bind sets the
 * name, a rounded cover image, a learning-status badge, the first text tag and the lock mask. It
 * also wires a click that goes to the registered listener and is then reported to the Sensors Data
 * tracker.
 */
package com.cyvonex.aistudy.course.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.commonui.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvonex.aistudy.course.bean.CourseItem
import com.cyvonex.aistudy.course.data.dto.CourseTag
import com.cyvonex.aistudy.home.R as HomeR

/**
 * 课程网格列表适配器
 */
class CourseGridAdapter : RecyclerView.Adapter<CourseGridAdapter.ViewHolder>() {

    /**
     * The adapter owns this list; incoming items are added into it, so later changes to a caller's
     * list do not reach the grid.
     */
    private val items = mutableListOf<CourseItem>()
    private var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: CourseItem?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    /**
     * A null argument is ignored and keeps the current items, while an empty list clears the grid.
     */
    fun setItems(newItems: List<CourseItem>?) {
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Adds items after the current last one and notifies only that range, so existing cards are
     * not rebound; with 3 items and 2 new ones, positions 3 and 4 are inserted. Null is ignored.
     */
    fun appendItems(newItems: List<CourseItem>?) {
        if (newItems != null) {
            val startPosition = items.size
            items.addAll(newItems)
            notifyItemRangeInserted(startPosition, newItems.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(HomeR.layout.item_course_grid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // 设置课程名称
        holder.nameText.text = item.courseName

        // 加载课程封面图片
        val cornerRadius = holder.itemView.resources.getDimensionPixelSize(R.dimen.config_dp16)
        // Center-crops first and then rounds the corners by the config_dp16 dimension in pixels,
        // so the rounding follows the cropped edges; the placeholder shows while loading and after
        // a failure.
        Glide.with(holder.itemView.context)
            .load(item.courseImg)
            .placeholder(R.drawable.common_card_cover_placeholder)
            .error(R.drawable.common_card_cover_placeholder)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .into(holder.coverImage)

        // 设置标签状态
        updateTagStatus(holder, item)

        // 设置课程类型（从 courseTags 中判断）
        updateTagType(holder, item)

        // 设置点击事件
        holder.itemView.setOnClickListener { view ->
            if (onItemClickListener != null) {
                // Reports the position captured when this card was bound, together with its item.
                onItemClickListener!!.onItemClick(position, item)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
        }
        // 设置蒙板显示
        holder.maskView.visibility = if (item.isLock) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every branch sets visibility because recycled holders may still show an earlier item's
     * badge. Only "DOING" and "DONE" show a badge; any other value, null or empty hides it.
     */
    private fun updateTagStatus(holder: ViewHolder, item: CourseItem) {
        if (!TextUtils.isEmpty(item.learnStatus)) {
            holder.statusText.visibility = View.VISIBLE

            val learnStatus = item.learnStatus
            if ("DOING" == learnStatus) {
                holder.statusText.text = "进行中"
                holder.statusText.setBackgroundResource(HomeR.drawable.course_status_progress_bg)
            } else if ("DONE" == learnStatus) {
                holder.statusText.text = "已完成"
                holder.statusText.setBackgroundResource(HomeR.drawable.course_status_complete_bg)
            } else {
                holder.statusText.visibility = View.GONE
            }
        } else {
            holder.statusText.visibility = View.GONE
        }
    }

    private fun updateTagType(holder: ViewHolder, item: CourseItem) {
        val typeName = getTextTagName(item.courseTags)
        if (!TextUtils.isEmpty(typeName)) {
            holder.typeText.visibility = View.VISIBLE
            holder.typeText.text = typeName
        } else {
            holder.typeText.visibility = View.GONE
        }
    }

    /**
     * Returns the name of the first tag whose type is "TEXT", otherwise an empty string; for tags
     * IMAGE, TEXT "A", TEXT "B" it returns "A". A null or empty list, no TEXT tag, or a null name
     * all give an empty string, which hides the type label.
     */
    private fun getTextTagName(courseTags: List<CourseTag>?): String {
        if (courseTags != null && !courseTags.isEmpty()) {
            for (tag in courseTags) {
                if ("TEXT" == tag.tagType) {
                    return tag.tagName ?: ""
                }
            }
        }
        return ""
    }

    /**
     * Finds the card's views once at creation, so binding does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverImage: ImageView = itemView.findViewById(HomeR.id.iv_course_cover)
        var nameText: TextView = itemView.findViewById(HomeR.id.tv_course_name)
        var statusText: TextView = itemView.findViewById(HomeR.id.tv_status)
        var typeText: TextView = itemView.findViewById(HomeR.id.tv_type)
        var maskView: View = itemView.findViewById(HomeR.id.mask_view)
    }
}
