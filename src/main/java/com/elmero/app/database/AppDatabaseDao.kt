/*
 * Room DAO for both tables: device calls block, schedule calls suspend, and inserts replace any
 * row with the same primary key.
 */
package com.elmero.app.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AppDatabaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNewDevice(vararg device : MobileDevice)

    @Query("SELECT * FROM MobileDevice")
    fun getAllDevice() : List<MobileDevice>

    @Insert(entity = TblScheduleData::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchedule(schedule: TblScheduleData) : Long

    @Update(entity = TblScheduleData::class)
    suspend fun updateSchedule(schedule: TblScheduleData)

    /**
     * Changes only the flag and leaves scheduleData as it is; an unknown id updates nothing.
     */
    @Query("""UPDATE TblScheduleData SET isActive = :isActive WHERE id = :id""")
    suspend fun updateIsActive(id : Long, isActive: Boolean)

    @Query("SELECT * FROM TblScheduleData")
    suspend fun getAllSchedule(): List<TblScheduleData>
}
