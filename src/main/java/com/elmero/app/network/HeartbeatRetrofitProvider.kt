/*
 * Builds the heartbeat Retrofit service once, on the first access to heartbeatApi, with Gson
 * conversion and logging of full request and response bodies.
 */
package com.elmero.app.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HeartbeatRetrofitProvider {
    private const val BASE_URL = "https://app.player-service.example/api/v1/"

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build()

    val heartbeatApi: HeartbeatApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("elmero.heartbeat.url") ?: BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HeartbeatApiService::class.java)
    }
}
