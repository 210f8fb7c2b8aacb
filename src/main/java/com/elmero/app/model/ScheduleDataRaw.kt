/*
 * Has the same fields as ScheduleData, but timing and media are kept as plain strings.
 */
package com.elmero.app.model

data class ScheduleDataRaw(
    val id : Int,
    val title: String,
    val fileName: String,
    val selectedMedia: String,
    val scheduleType: String,
    val imageChangeDuration: String,
    val imageChangeAnimation: String
)
