/*
 * Gson fills these lists from the JSON keys named in SerializedName: dates, maximum and minimum
 * temperatures, and weather codes.
 */
package com.elmero.app.model

import com.google.gson.annotations.SerializedName

data class DailyForecast(
    @SerializedName("time") val time: List<String>,
    @SerializedName("temperature_2m_max") val temperatureMax: List<Double>,
    @SerializedName("temperature_2m_min") val temperatureMin: List<Double>,
    @SerializedName("weathercode") val weatherCode: List<Int>
)
