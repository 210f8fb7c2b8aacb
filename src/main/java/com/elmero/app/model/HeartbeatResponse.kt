/*
 * Holds a required status flag and a message that defaults to null.
 */
package com.elmero.app.model

data class HeartbeatResponse (
    val status: Boolean,
    val message: String? = null,
)
