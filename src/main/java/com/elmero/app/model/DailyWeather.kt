/*
 * Bundles one day's weather values, all stored as strings, into a read-only data class.
 */
package com.elmero.app.model

data class DailyWeather(
    val day: String,
    val date: String,
    val temp: String,
    val iconCode: String,
    val description: String
)
