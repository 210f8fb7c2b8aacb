/*
 * Room database holding the device and schedule tables at schema version 3, with one DAO.
 */
package com.elmero.app.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [MobileDevice::class, TblScheduleData::class], version = 3, exportSchema = false)

abstract class AppDatabase: RoomDatabase() {
    abstract fun appDao() : AppDatabaseDao
}
