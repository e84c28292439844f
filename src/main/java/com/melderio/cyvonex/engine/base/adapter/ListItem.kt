/*
 * Wraps each row as either a data element or a load-state footer.
 */
package com.melderio.cyvonex.engine.base.adapter

// 列表项类型的密封类
sealed class ListItem {
    data class DataItem<T>(val data: T) : ListItem()
    data class FooterItem(val loadState: LoadState) : ListItem()
}
