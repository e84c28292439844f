/*
 * Lists grades in a RecyclerView, mixing plain label rows with selectable grade rows according to
 * each GradeItemBean's isLabel flag. The adapter keeps one selected position, and binding compares
 * each grade row against it to set the selected state and background. Taps on grade rows go to the
 * registered listener and the tracker but do not move the selection. The caller moves it with
 * setSelectedPosition.
 */
package com.cyvonex.aistudy.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvonex.aistudy.course.bean.GradeItemBean
import com.cyvonex.aistudy.home.R

/**
 * 学段列表适配器
 */
class GradeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE_GRADE = 0
        const val ITEM_TYPE_LABEL = 1
    }

    private val items = mutableListOf<GradeItemBean>()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first row is highlighted before any call; if that row is a label,
     * nothing appears selected because label rows ignore selection.
     */
    private var selectedPosition = 0

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: GradeItemBean?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    fun setItems(newItems: List<GradeItemBean>?) {
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinds only the old and new rows instead of the whole list, so a move from 2 to 5 redraws
     * rows 2 and 5. Passing the current position rebinds that one row twice.
     */
    fun setSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from each item's isLabel flag, so onCreateViewHolder only ever receives
        // one of the two companion constants.
        return if (items[position].isLabel) ITEM_TYPE_LABEL else ITEM_TYPE_GRADE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_LABEL -> {
                val view = inflater.inflate(R.layout.item_grade_label, parent, false)
                LabelViewHolder(view)
            }
            ITEM_TYPE_GRADE -> {
                val view = inflater.inflate(R.layout.item_grade_list, parent, false)
                GradeViewHolder(view)
            }
            else -> throw IllegalStateException("Unknow item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is GradeViewHolder) {
            // 设置年级名称
            holder.nameText.text = item.levelText

            // 设置年级图标
            val iconUrl = item.levelLogo
            // A null or empty logo URL hides the icon instead of leaving an empty view visible.
            if (iconUrl != null && iconUrl.isNotEmpty()) {
                holder.levelLogo.visibility = View.VISIBLE
                // 加载年级图标
                Glide.with(holder.levelLogo)
                    .load(item.levelLogo)
                    .into(holder.levelLogo)
            } else {
                holder.levelLogo.visibility = View.GONE
            }

            // 设置选中状态
            val isSelected = position == selectedPosition
            // Sets the selected state on both the row and its name text, so either can react to
            // it. The selection background below uses INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            holder.itemView.isSelected = isSelected
            holder.nameText.isSelected = isSelected

            // 设置选中背景图显示/隐藏
            holder.selectedBackground.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

            // 设置点击事件
            holder.itemView.setOnClickListener { view ->
                if (onItemClickListener != null) {
                    // Sends the position captured at bind time; the selection itself is not
                    // changed here.
                    onItemClickListener!!.onItemClick(position, item)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        } else if (holder is LabelViewHolder) {
            // Label rows show only their text and get no click handler.
            holder.labelText.text = item.levelText
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class GradeViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tv_grade_name)
        val levelLogo: ImageView = itemView.findViewById(R.id.iv_level_logo)
        val selectedBackground: ImageView = itemView.findViewById(R.id.iv_selected_bg)
    }

    class LabelViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val labelText: TextView = itemView.findViewById(R.id.tv_label)
    }
}
