/*
 * Reads a JSON string from Firebase Remote Config under one key and exposes its guest flag. The
 * Remote Config instance is created lazily on first use, where its fetch interval and default JSON
 * are set. `initialize` and `fetchGuestEnabled` both fetch and activate new values.
 * `isGuestEnabled` only reads whatever values are active at that moment.
 */
package com.elmero.app.utils

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmero.app.BuildConfig
import com.elmero.app.model.TvConfig

object FirebaseRemoteConfigManager {
    private const val TV_CONFIG_KEY = "tv_config"
    private const val DEFAULT_TV_CONFIG = "{\"guest\":false}"

    /**
     * Settings and defaults are applied on first access. The debug fetch interval of 0 makes every
     * fetch hit the server, while release builds reuse cached values for 3600 seconds.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        val config = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = if (BuildConfig.DEBUG) 0 else 3600 // 1 hour in release
        }
        config.setConfigSettingsAsync(configSettings)
        config.setDefaultsAsync(mapOf(TV_CONFIG_KEY to DEFAULT_TV_CONFIG))
        config
    }


    private val gson = Gson()


    fun initialize() {
        remoteConfig.fetchAndActivate()
    }


    /**
     * This is a synchronous read of the active value. Until a fetch has been activated, it parses
     * the default JSON, so the result comes from `{"guest":false}`.
     */
    fun isGuestEnabled(): Boolean {
        val tvConfigJson = remoteConfig.getString(TV_CONFIG_KEY)
        return parseTvConfig(tvConfigJson).guest
    }


    fun fetchGuestEnabled(onResult: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->

                val guest = isGuestEnabled()
                onResult(guest)
            }
    }


    /**
     * A blank string, a null result from Gson, or malformed JSON all fall back to a `TvConfig()`
     * built with its own defaults.
     */
    private fun parseTvConfig(json: String): TvConfig {
        return if (json.isBlank()) {
            TvConfig()
        } else {
            try {
                gson.fromJson(json, TvConfig::class.java) ?: TvConfig()
            } catch (e: JsonSyntaxException) {
                TvConfig()
            }
        }
    }
}
