package com.elmero.app.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elmero.app.model.AirbnbData
import com.elmero.app.model.DisplayState
import com.elmero.app.model.ScheduleData
import com.elmero.app.utils.AppHelper
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainViewModel(
    private val context: Context, private val _displayState: MutableStateFlow<DisplayState>
) : ViewModel() {

    companion object

    // --- Schedule Check ---
    private var scheduleCheckJob: Job? = null
    private var lastDisplayStateBeforeSchedule: DisplayState? = null
    private var currentScheduleData: ScheduleData? = null
    private var isScheduleShow: Boolean = false
    private var isAirbnbShow: Boolean = false


    fun cancelScheduleCheckJob() {
        // The Airbnb folder is removed while isAirbnbShow still holds its value, because the flags
        // are cleared just below.
        if (isAirbnbShow == true) {
            deleteAllFilesInFolder("LocoDigitalSignage/AirbnbData")
        }
        // When neither flag is set, this does nothing and the polling job keeps running.
        if (isScheduleShow == true || isAirbnbShow == true) {
            scheduleCheckJob?.cancel()
            scheduleCheckJob = null
            isScheduleShow = false
            isAirbnbShow = false
            currentScheduleData = null
        }
    }

    private fun handleScheduleEnd() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The finished schedule is deleted and cleared before looking for the next active
                // one. Without an active one, the earlier content is restored.
                currentScheduleData?.let { scheduleData ->
                    Log.d(
                        "MainViewModel",
                        "Deleting completed schedule: ${scheduleData.title} (ID: ${scheduleData.id})"
                    )
                    deleteSchedule(scheduleData)
                    currentScheduleData = null
                }

                val activeSchedule = AppHelper.getActiveScheduleData(context)
                if (activeSchedule != null) {
                    displayScheduleContent(activeSchedule)
                } else {
                    restoreLastContentBeforeSchedule()
                }
            } catch (throwable: Throwable) {
                Log.e("MainViewModel", "Failed to handle schedule end", throwable)
            }
        }
    }

    private fun restoreLastContentBeforeSchedule() {
        viewModelScope.launch(Dispatchers.Main) {
            // The saved state is restored once and then cleared. Without a saved state, the
            // content is initialized instead.
            lastDisplayStateBeforeSchedule?.let { savedState ->
                _displayState.value = savedState
                lastDisplayStateBeforeSchedule = null
                Log.d(
                    "MainViewModel", "Restored last content before schedule: ${savedState::class.simpleName}"
                )
            } ?: run {
                // If no last state, initialize content
                Log.d("MainViewModel", "No last content to restore, initializing content")
                initContent()
            }
            // Polling resumes after the restore. If the loop is still active, this returns without
            // launching another.
            startScheduleCheckJob()
        }
    }

    private fun startScheduleCheckJob() {
        // Only one polling loop may run; a second call while the job is active returns without
        // launching another.
        if (scheduleCheckJob?.isActive == true) return

        scheduleCheckJob = viewModelScope.launch {
            while (isActive) {
                val startTime = System.currentTimeMillis()
                try {
                    checkAirbnbAndScheduleData()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("MainViewModel", "Error in schedule check", e)
                }

                // A check starts every 5000 ms measured from its start. If a check takes 1200 ms,
                // the loop waits 3800 ms; if it takes 5000 ms or more, the next check starts at
                // once.
                val elapsed = System.currentTimeMillis() - startTime
                val remainingDelay = 5000 - elapsed
                if (remainingDelay > 0) {
                    delay(remainingDelay)
                }
            }
        }
    }

    /**
     * Check for Airbnb and Schedule data and handle priority
     * Airbnb has priority over Schedule
     * Only delete schedules that are no longer active
     */
    private fun checkAirbnbAndScheduleData() {
        val airbnbData = loadAirbnbData()
        val activeScheduleData = AppHelper.getActiveScheduleData(context)

        // These values are read before the flags are cleared, so each branch can still see what
        // was showing on the previous tick.
        val wasShowingSchedule = isScheduleShow
        val previousScheduleData = currentScheduleData

        // The flags are reset on every tick. They are set again only by the display coroutines
        // launched below, once they run.
        isScheduleShow = false
        isAirbnbShow = false

        when {
            // Case 1: Airbnb data exists - always show Airbnb (regardless of schedule state)
            airbnbData != null -> {
                isScheduleShow = false
                isAirbnbShow = false

                // Airbnb data takes priority, so a schedule that was on screen is deleted rather
                // than resumed later.
                if (wasShowingSchedule && previousScheduleData != null) {
                    Log.d(
                        "MainViewModel",
                        "Airbnb takes priority, deleting schedule: ${previousScheduleData.title} (ID: ${previousScheduleData.id})"
                    )
                    deleteSchedule(previousScheduleData)
                    currentScheduleData = null
                }

                showAirbnbData(airbnbData)
            }
            // Case 2: No Airbnb data, but schedule data exists and is currently active
            activeScheduleData != null -> {
                // The schedule folder is deleted only when a different schedule replaced it. The
                // same id on later ticks keeps its folder.
                if (previousScheduleData != null && previousScheduleData.id != activeScheduleData.id) {
                    Log.d(
                        "MainViewModel",
                        "Previous schedule no longer active, deleting: ${previousScheduleData.title} (ID: ${previousScheduleData.id})"
                    )
                    deleteSchedule(previousScheduleData)
                }
                displayScheduleContent(activeScheduleData)
            }
            // Case 3: No active data (neither Airbnb nor active schedule)
            else -> {
                isScheduleShow = false
                isAirbnbShow = false

                // A restore happens only on the tick after a schedule was showing. Without this
                // guard, every idle tick would reset the display.
                if (wasShowingSchedule) {
                    if (previousScheduleData != null) {
                        Log.d(
                            "MainViewModel",
                            "Schedule no longer active, deleting: ${previousScheduleData.title} (ID: ${previousScheduleData.id})"
                        )
                        deleteSchedule(previousScheduleData)
                        currentScheduleData = null
                    }

                    if (lastDisplayStateBeforeSchedule != null)
                        restoreLastContentBeforeSchedule()
                }
            }
        }
    }

    private fun showAirbnbData(airbnbData: AirbnbData) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Airbnb content is shown only once the check-in time is active. Before that, both
                // flags stay false and nothing changes on screen.
                if (isCheckInTimeActive(airbnbData.checkInTime)) {
                    isScheduleShow = false
                    isAirbnbShow = true
                    Log.d(
                        "MainViewModel", "Check-in time is active, displaying Airbnb data"
                    )
                    viewModelScope.launch(Dispatchers.Main) {
                        checkInAirbnbData(airbnbData)
                    }
                } else {
                    Log.d(
                        "MainViewModel", "Check-in time is not active yet: ${airbnbData.checkInTime}"
                    )
                }
            } catch (throwable: Throwable) {
                Log.e("MainViewModel", "Failed to handle Airbnb end", throwable)
            }
        }
    }

    private fun deleteActiveScheduleIfExists() {
        val activeSchedule = AppHelper.getActiveScheduleData(context)
        if (activeSchedule != null) {
            Log.d(
                "MainViewModel",
                "Deleting active schedule ${activeSchedule.fileName} due to new content received"
            )
            deleteSchedule(activeSchedule)
        }
    }

    private fun deleteSchedule(scheduleData: ScheduleData) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val baseDir = AppHelper.getBaseDirectory(context)
                val scheduleFolder =
                    File(baseDir, "LocoDigitalSignage/ScheduleData/${scheduleData.fileName}")
                if (scheduleFolder.exists() && scheduleFolder.isDirectory) {
                    deleteRecursively(scheduleFolder)
                    Log.d("MainViewModel", "Deleted schedule folder: ${scheduleFolder.absolutePath}")
                }
            } catch (throwable: Throwable) {
                Log.e("MainViewModel", "Failed to delete schedule: ${scheduleData.fileName}", throwable)
            }
        }
    }

    private fun displayScheduleContent(scheduleData: ScheduleData) {
        Log.e("DDDD", "" + Gson().toJson(scheduleData))
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val currentState = _displayState.value
                // The pre-schedule state is saved only on first entry, and only if none is held
                // yet, so moving from one schedule to the next never overwrites it. Empty and
                // QRCode states are never saved.
                if (!isScheduleShow && !isAirbnbShow && lastDisplayStateBeforeSchedule == null && currentState !is DisplayState.Empty && currentState !is DisplayState.QRCode) {
                    lastDisplayStateBeforeSchedule = currentState
                    Log.d(
                        "MainViewModel",
                        "Saved last display state before schedule: ${currentState::class.simpleName}"
                    )
                }

                currentScheduleData = scheduleData
                isScheduleShow = true
                isAirbnbShow = false

                // Use the selected media when the schedule has any
                if (scheduleData.selectedMedia.isNotEmpty()) {
                    processScheduleMedia(scheduleData)
                } else {
                    // Otherwise use the images or videos stored in the schedule folder
                    val images = AppHelper.getScheduleImages(context, scheduleData.fileName)
                    val videos = AppHelper.getScheduleVideos(context, scheduleData.fileName)

                    when {
                        images.isNotEmpty() -> {
                            displayScheduleImages(scheduleData, images)
                        }

                        videos.isNotEmpty() -> {
                            displayScheduleVideos(scheduleData, videos)
                        }

                        else -> {
                            Log.w("MainViewModel", "Schedule data found but no media available")
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("MainViewModel", "Error displaying schedule content", e)
            }
        }
    }

    private fun displayScheduleImages(scheduleData: ScheduleData, images: List<Uri>) {
        // A single image is shown as a plain Image, not a one-item slideshow.
        if (images.size == 1) {
            _displayState.value = DisplayState.Image(images.first())
        } else {
            // A duration that does not parse falls back to 3 seconds. For example, "10" gives 10
            // and "abc" gives 3.
            val durationSeconds = scheduleData.imageChangeDuration.toLongOrNull() ?: 3L
            val slideShowData = createSlideShowData(scheduleData, durationSeconds, images)
            _displayState.value = DisplayState.SlideShow(images, slideShowData)
        }
    }

}
