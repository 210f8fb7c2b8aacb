/*
 * Checks that the application the runner creates from the manifest has started Firebase, and that
 * its database keeps devices and schedules as they were written.
 */
package com.elmero.app

import org.robolectric.RuntimeEnvironment
import com.elmero.app.database.MobileDevice
import com.elmero.app.database.TblScheduleData
import com.elmero.app.database.TblScheduleRepository
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoopixApplicationTest {
    @Test
    fun applicationStartsFromTheManifestAndItsDatabaseStoresRows() {
        val app = RuntimeEnvironment.getApplication() as LoopixApplication
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        val dao = LoopixApplication.database!!.appDao()

        // Both devices have the same address, and the test expects only the second one to remain.
        dao.addNewDevice(MobileDevice("10.0.0.5", true), MobileDevice("10.0.0.5", false))
        assertEquals(listOf(MobileDevice("10.0.0.5", false)), dao.getAllDevice())

        val repository = TblScheduleRepository(dao)
        runBlocking {
            // insertSchedule returns the new row's id, which updateIsActive then uses to set
            // isActive to false.
            val id = repository.insertSchedule(TblScheduleData(scheduleData = "{}", isActive = true))
            repository.updateIsActive(id, false)
            assertEquals(listOf(TblScheduleData(id, "{}", false)), repository.getAllSchedules())
        }
    }
}
