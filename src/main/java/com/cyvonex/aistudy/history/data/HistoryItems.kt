/*
 * Flattens date nodes into Year items, each followed by its Month items, and decides which month
 * is selected and which items get boundary flags.
 */
package com.cyvonex.aistudy.history.data

import com.cyvonex.aistudy.history.data.dto.DateNode

/**
 * 整理为可见的年/月项的列表。
 *
 *
 */
internal fun List<DateNode>.buildHistoryItems(
    year: Int?,
    month: Int?
): List<HistoryItem> {

    // Selecting by match applies only when both year and month are given; otherwise the
    // first-month default is used.
    var hasSelected = false
    if (year != null && month != null) {
        hasSelected = true
    }

    val items: MutableList<HistoryItem> = mutableListOf()

    var isFirstTime = true
    for ((index, dateNode) in withIndex()) {
        // Every Year gets hiddenEnd true; hiddenStart is true only for the first node.
        val yearItem = HistoryItem.Year(dateNode.year, index == 0, true)

        val monthList = dateNode.monthList
        val monthItems = if (monthList == null) {
            null
        } else {
            val temp: MutableList<HistoryItem.Month> = mutableListOf()
            monthList.forEach { monthNumber ->
                var mi: HistoryItem.Month
                if (hasSelected) {
                    val isSelected = year != null && year == dateNode.year
                            && month != null && month == monthNumber
                    mi = HistoryItem.Month(dateNode.year, monthNumber, isSelected)
                } else {
                    // 未指定选中项时，默认选中第一个月
                    mi = HistoryItem.Month(dateNode.year, monthNumber, isFirstTime)
                    // The flag is shared across all nodes, so only the first month of the whole
                    // list is selected, e.g. nodes 2024:[3,1], 2023:[12] select 2024/3.
                    isFirstTime = false
                }
                temp.add(mi)
            }
            temp
        }
        items.add(yearItem)
        monthItems?.let { items.addAll(it) }
    }

    // 最后一项标记 hiddenEnd
    if (items.size > 0) {
        items.last().hiddenEnd = true
    }
    return items
}
