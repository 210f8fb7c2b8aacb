/*
 * Holds device details as Strings for Gson, which writes each property under its @SerializedName
 * key, so screenUuid becomes screen_uuid and port stays a quoted string.
 */
package com.elmero.app.model

import com.google.gson.annotations.SerializedName

data class HeartbeatRequest(
    @SerializedName("screen_uuid")
    val screenUuid: String,
    @SerializedName("orientation")
    val orientation: String,
    @SerializedName("resolution")
    val resolution: String,
    @SerializedName("wifi_ssid")
    val wifiSsid: String,
    @SerializedName("ip")
    val ip: String,
    @SerializedName("port")
    val port: String,
    @SerializedName("isDeviceVertical")
    val isDeviceVertical: String,
    @SerializedName("app_version")
    val appVersion: String,

    )
