/*
 * Lets DiffUtil compare mixed data and footer rows. Pairs of data rows are passed to the wrapped
 * item comparator after an unchecked cast. Two footers always count as the same item, and any
 * data-versus-footer pair counts as different.
 */
package com.melderio.cyvonex.engine.base.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * 列表项DiffUtil回调
 */
class ListItemDiffCallback<T : Any>(
    private val delegate: DiffUtil.ItemCallback<T>
) : DiffUtil.ItemCallback<ListItem>() {
    @Suppress("UNCHECKED_CAST")
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ListItem.DataItem<*> && newItem is ListItem.DataItem<*> -> {
                delegate.areItemsTheSame(oldItem.data as T, newItem.data as T)
            }
            oldItem is ListItem.FooterItem && newItem is ListItem.FooterItem -> true
            else -> false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ListItem.DataItem<*> && newItem is ListItem.DataItem<*> -> {
                delegate.areContentsTheSame(oldItem.data as T, newItem.data as T)
            }
            // A footer whose load state changed is rebound in place rather than removed and
            // reinserted.
            oldItem is ListItem.FooterItem && newItem is ListItem.FooterItem -> {
                oldItem.loadState == newItem.loadState
            }
            else -> false
        }
    }
}
