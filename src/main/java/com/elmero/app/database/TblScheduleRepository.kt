/*
 * Thin suspending pass-through to the DAO for schedule inserts, active-flag updates and full
 * reads, so callers need a coroutine.
 */
package com.elmero.app.database

class TblScheduleRepository(private val dao: AppDatabaseDao) {

    suspend fun insertSchedule(schedule: TblScheduleData) : Long {
        return dao.insertSchedule(schedule)
    }

    suspend fun updateIsActive(id : Long, isActive: Boolean) {
        dao.updateIsActive(id, isActive)
    }

    suspend fun getAllSchedules(): List<TblScheduleData> {
        return dao.getAllSchedule()
    }

}
