/*
 * Starts crash reporting and remote config, then builds the Room database that other code reads
 * through the companion field, which stays null until onCreate runs.
 */
package com.elmero.app

import android.app.Application
import androidx.room.Room
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elmero.app.database.AppDatabase
import com.elmero.app.utils.FirebaseRemoteConfigManager

class LoopixApplication : Application() {
    companion object {
        var database: AppDatabase? = null
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        FirebaseRemoteConfigManager.initialize()

        // Main-thread queries are allowed, and a missing migration recreates the tables, dropping
        // their rows.
        database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "loopix_tv_app")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
}
