/*
 * Gson fills the daily forecast and its units from the "daily" and "daily_units" JSON keys.
 */
package com.elmero.app.model

import com.google.gson.annotations.SerializedName

data class OpenMeteoResponse(
    @SerializedName("daily")
    val daily: DailyForecast,

    @SerializedName("daily_units")
    val dailyUnits: DailyUnits
)
