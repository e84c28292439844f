/*
 * Backs a RecyclerView of learning records, one row per LearnRecordsBean, inflated from
 * center_learn_records_item. onCreateViewHolder builds a holder that caches its two text views.
 * onBindViewHolder then fills those views from the bean at that position.
 */
package com.cyvonex.aistudy.center.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.center.R
import com.cyvonex.aistudy.center.bean.LearnRecordsBean

class LearnRecordsAdapter(var context: Context, var dataList: List<LearnRecordsBean>) :
    RecyclerView.Adapter<LearnRecordsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.center_learn_records_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_item_name)
        val numberView: TextView = itemView.findViewById(R.id.tv_item_num)

        fun bind(learnRecordsBean: LearnRecordsBean) {
            nameView.text = learnRecordsBean.content
            // number is turned into text with toString, so a value of 12 shows as "12".
            numberView.text = learnRecordsBean.number.toString()
        }
    }
}
