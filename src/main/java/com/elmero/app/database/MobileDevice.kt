/*
 * One row per device, keyed by its IP string, with a connection flag.
 */
package com.elmero.app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MobileDevice(
    @PrimaryKey
    val deviceIp: String,
    val isConnected : Boolean
)
