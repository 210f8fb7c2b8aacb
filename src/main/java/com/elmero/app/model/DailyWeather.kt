package com.elmero.app.model

/**
 * All fields are plain strings; nothing here parses or converts units.
 */
data class DailyWeather(
    val dayOfWeek: String,
    val date: String,
    val temperature: String,
    val icon: String,
    val description: String
)
