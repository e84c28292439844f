/*
 * Pairs a level's display name with its code for the UI.
 */
package com.cyvonex.aistudy.history.data

data class HistoryLevelUiModel(
    val levelName: String,
    val levelCode: String
)
