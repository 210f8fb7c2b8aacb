/*
 * Sends a heartbeat request as the POST body to screen/heartbeat; wrapping the reply in Response
 * leaves the HTTP status check to the caller.
 */
package com.elmero.app.network

import com.elmero.app.model.HeartbeatRequest
import com.elmero.app.model.HeartbeatResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HeartbeatApiService {
    @POST("screen/heartbeat")
    suspend fun sendHeartbeat(
        @Body request: HeartbeatRequest
    ): Response<HeartbeatResponse>
}
