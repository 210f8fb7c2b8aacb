package com.elmero.app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elmero.app.model.AirbnbData
import com.elmero.app.model.DisplayState
import com.elmero.app.model.ScheduleData
import com.elmero.app.model.ScheduleDataRaw
import com.elmero.app.model.ScheduleType
import com.elmero.app.model.SelectedMedia
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.SocketHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MainViewModel(private val context: Context) : ViewModel() {

    companion object

    private val _displayState = MutableStateFlow<DisplayState>(DisplayState.Initial)
    // Socket Helper
    private val socketHelper = SocketHelper(_displayState, context)
    private var isAirbnbShow = false

    private val gson = Gson()

    // Serializes token data file writes
    private val tokenIoMutex = Mutex()

    // Ensure a value used as a file or folder name is a single path component
    private fun checkPathSegment(value: Any?) {
        val name = value?.toString() ?: return
        require(name != "." && name != ".." && !name.contains('/') && !name.contains('\\') && !name.contains('\u0000')) {
            "Invalid path segment: $name"
        }
    }

    // Parse schedule data
    private fun parseScheduleData(jsonString: String): ScheduleData {
        val rawData = gson.fromJson(jsonString, ScheduleDataRaw::class.java)
            ?: throw IllegalArgumentException("Invalid schedule data JSON")

        val selectedMediaType = object : TypeToken<List<SelectedMedia>>() {}.type
        val selectedMedia: List<SelectedMedia> = gson.fromJson(rawData.selectedMedia, selectedMediaType)

        val scheduleType = gson.fromJson(rawData.scheduleType, ScheduleType::class.java)
            ?: throw IllegalArgumentException("Invalid schedule type")

        return ScheduleData(
            id = rawData.id,
            scheduleType = scheduleType,
            selectedMedia = selectedMedia,
            fileName = rawData.fileName,
            title = rawData.title,
            imageChangeDuration = rawData.imageChangeDuration,
            imageChangeAnimation = rawData.imageChangeAnimation
        )
    }

    // Save schedule data
    private fun saveScheduleData(jsonString: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Delete Airbnb data if it is shown
                if (isAirbnbShow) {
                    deleteAllFilesInFolder("LocoDigitalSignage/AirbnbData")
                    // The flag is cleared so later schedule saves skip the deletion until Airbnb
                    // data is shown again.
                    isAirbnbShow = false
                }

                val scheduleData = parseScheduleData(jsonString)
                // Both checks must run before any path is built, so a name such as ".." or "a/b"
                // cannot place the file outside ScheduleData; a null value passes unchecked.
                checkPathSegment(scheduleData.fileName)
                checkPathSegment(scheduleData.id)

                // Check for conflicts
                val activeSocket = socketHelper.activeSocket
                val isAlreadyHaveSchedule = AppHelper.hasScheduleConflict(context,scheduleData)
                if (isAlreadyHaveSchedule) {
                    Log.w("MainViewModel", "Schedule conflict detected for ${scheduleData.title}")
                    socketHelper.sendMessage("ALREADY_HAVE_SCHEDULE_YES", activeSocket)
                    // On conflict the file is never written; only the reply is sent and the check
                    // job started.
                    startScheduleCheckJob()
                    return@launch
                }

                socketHelper.sendMessage("ALREADY_HAVE_SCHEDULE_NO", activeSocket)

                // Save file
                val scheduleDataFolder = getOrCreateFolder("LocoDigitalSignage/ScheduleData/${scheduleData.fileName}")

                val dataFile = File(scheduleDataFolder, "${scheduleData.id}.json")
                // The parsed object is written rather than the raw string, so selectedMedia and
                // scheduleType are stored as nested JSON.
                dataFile.writeText(gson.toJson(scheduleData))


                Log.d("MainViewModel", "Schedule data saved: ${dataFile.absolutePath}")

            } catch (e: Throwable) {
                // A parse or path error ends here with no reply sent on the socket.
                Log.e("MainViewModel", "Failed to save schedule data", e)
            }
        }
    }

    // Save Airbnb data JSON
    private fun saveAirbnbDataJson(jsonString: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The folder is emptied before parsing, so invalid JSON still leaves no Airbnb
                // data behind.
                deleteAllFilesInFolder("LocoDigitalSignage/AirbnbData")
                val airbnbData = gson.fromJson(jsonString, AirbnbData::class.java)
                    ?: throw IllegalArgumentException("Invalid Airbnb data JSON")
                checkPathSegment(airbnbData.folderName)
                checkPathSegment(airbnbData.id)

                val dataFolder = getOrCreateFolder("LocoDigitalSignage/AirbnbData/${airbnbData.folderName}")
                val dataFile = File(dataFolder, "${airbnbData.id}.json")
                // The original string is written unchanged, unlike schedule data.
                dataFile.writeText(jsonString)

            } catch (e: Throwable) {
                Log.e("MainViewModel", "Failed to saveAirbnbDataJson", e)
            }
        }
    }

    // Save large text data JSON
    private fun saveLargeTextDataJson(jsonString: String, withImage: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any earlier large text file is removed first, so at most one remains.
                deleteAllFilesInFolder("LocoDigitalSignage/LargeTextData")
                val dataFolder = getOrCreateFolder("LocoDigitalSignage/LargeTextData")

                val dataFile = File(dataFolder, "LargeTextData.json")
                dataFile.writeText(jsonString)

                // When an image comes with the text, handleLargeTextEnd is not called here.
                if (!withImage) {
                    handleLargeTextEnd()
                }

                Log.d("MainViewModel", "Large text data saved")

            } catch (e: Throwable) {
                Log.e("MainViewModel", "Failed to saveLargeTextDataJson", e)
            }
        }
    }


    // Save token large text data JSON
    private fun saveTokenLargeTextJson(jsonString: String, zoneName: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The lock covers both the write and the state refresh, so concurrent token saves
            // finish one after another.
            tokenIoMutex.withLock {
                try {
                    // A null zone passes; a blank one passes too and falls back to the unzoned
                    // folder and file name.
                    checkPathSegment(zoneName)
                    val baseFolderPath = if (!zoneName.isNullOrBlank()) {
                        "LocoDigitalSignage/TokenData/TokenLargeTextData/$zoneName"
                    } else {
                        "LocoDigitalSignage/TokenData/TokenLargeTextData"
                    }

                    val dataFolder = getOrCreateFolder(baseFolderPath)
                    val fileName = if (!zoneName.isNullOrBlank()) {
                        "$zoneName.json"
                    } else {
                        "TokenLargeTextData.json"
                    }

                    val dataFile = File(dataFolder, fileName)
                    dataFile.writeText(jsonString)
                    Log.d("MainViewModel", "Token large text data saved: ${dataFile.absolutePath}")

                    // The display state is changed on the main thread.
                    withContext(Dispatchers.Main) {
                        notifyTokenZoneContentUpdated()
                    }

                } catch (e: Throwable) {
                    Log.e("MainViewModel", "Failed to saveTokenLargeTextJson", e)
                }
            }
        }
    }

    // Refresh the token display state with the saved token data
    private fun notifyTokenZoneContentUpdated() {
        val current = _displayState.value
        // Nothing changes unless a token screen is showing.
        if (current is DisplayState.Token) {
            val fresh = AppHelper.readTokenDataJson(context)
            // If the saved data cannot be read, the previous token data is kept.
            val updatedToken = fresh ?: current.tokenData

            _displayState.value = current.copy(
                tokenData = updatedToken,
                contentUpdated = true,
                layoutChanged = true,
                reloadKey = System.currentTimeMillis() // Use timestamp as reloadKey
            )

        }
    }



}
