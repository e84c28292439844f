/*
 * Base view holder whose subclasses render one possibly null item at a given adapter position.
 */
package com.cyvonex.aistudy.learn.ai.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AiBaseAdapterHolder<T> constructor(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T?, position: Int)
}
