/*
 * Holds one schedule with its timing and media list as typed objects; duration and animation stay
 * plain strings.
 */
package com.elmero.app.model

data class ScheduleData(
    val id : Int,
    val scheduleType: ScheduleType,
    val selectedMedia: List<SelectedMedia>,
    val fileName: String,
    val title: String,
    val imageChangeDuration: String,
    val imageChangeAnimation: String
)
