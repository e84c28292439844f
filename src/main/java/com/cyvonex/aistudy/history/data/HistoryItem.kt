/*
 * Models the year headers and month entries of the history list; both carry mutable hiddenStart
 * and hiddenEnd flags that buildHistoryItems sets after construction.
 */
package com.cyvonex.aistudy.history.data

sealed class HistoryItem {
    abstract var hiddenStart: Boolean
    abstract var hiddenEnd: Boolean

    data class Year(
        val year: Int,
        override var hiddenStart: Boolean = false,
        override var hiddenEnd: Boolean = false
    ) : HistoryItem()

    data class Month(
        val year: Int,
        val month: Int,
        var isSelected: Boolean = false,
        override var hiddenStart: Boolean = false,
        override var hiddenEnd: Boolean = false
    ) : HistoryItem()
}
