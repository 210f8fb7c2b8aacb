/*
 * Holds a schedule's timing; dates, times and selected days are kept as strings.
 */
package com.elmero.app.model

data class ScheduleType(
    val endDate: String,
    val endTime: String,
    val repeatWeekly: Boolean,
    val selectedDays : String,
    val startDate: String,
    val startTime: String,
    val type: String
)
