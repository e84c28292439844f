/*
 * Supplies a RecyclerView with one row per GradesBean. Each row is inflated from
 * center_grades_item and shows the bean's content as its text. The adapter reads the list passed
 * in directly by position and size, so rows change only after the adapter is told the list
 * changed.
 */
package com.cyvonex.aistudy.center.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.center.R
import com.cyvonex.aistudy.center.bean.GradesBean

class GradesAdapter(var context: Context, var dataList: List<GradesBean>) :
    RecyclerView.Adapter<GradesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.center_grades_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so recycled holders reuse the view in bind.
         */
        val nameView: TextView = itemView.findViewById(R.id.tv_item_name)

        fun bind(gradesBean: GradesBean) {
            nameView.text = gradesBean.content
        }
    }
}
