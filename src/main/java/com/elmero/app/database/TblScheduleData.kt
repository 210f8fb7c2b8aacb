package com.elmero.app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 means not yet stored. Room assigns the next id on insert.
 */
@Entity
data class TblScheduleData(
    @PrimaryKey(autoGenerate = true)
    val id : Long = 0,
    val scheduleData : String,
    val isActive: Boolean
)
