/*
 * Gson reads the maximum-temperature unit string from its JSON key.
 */
package com.elmero.app.model

import com.google.gson.annotations.SerializedName

data class DailyUnits(
    @SerializedName("temperature_2m_max") val temperatureUnit: String,
)
