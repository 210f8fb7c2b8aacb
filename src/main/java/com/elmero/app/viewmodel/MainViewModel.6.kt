package com.elmero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmero.app.model.DisplayState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MainViewModel : ViewModel() {

    companion object {
        private const val TAG           = "MainViewModel"
    }

    private val _displayState = MutableStateFlow<DisplayState>(DisplayState.Idle)
    private var zoneFileName: String = ""
    /**
     * Serializes every token write and clear, so a slide show save cannot interleave with clearing
     * or rewriting the token data.
     */
    private val tokenIoMutex = Mutex()

    private fun saveCollageSlideShowJson(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A blank name would write a file called ".json" directly inside the
                // CollageSlideShow folder, so the save is skipped.
                if (zoneFileName.isBlank()) {
                    Log.w(TAG, "Cannot save collage slide show JSON: zoneFileName is blank")
                    return@launch
                }
                val folderPath = "LocoDigitalSignage/CollageData/CollageSlideShow/$zoneFileName"
                val folder = getOrCreateFolder(folderPath)
                val file = File(folder, "$zoneFileName.json")
                file.writeText(json)
                Log.d(TAG, "Collage slide show JSON saved: ${file.absolutePath}")
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to save collage slide show JSON", t)
            }
        }
    }

    private fun saveCollageLargeTextJson(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (zoneFileName.isBlank()) {
                    Log.w(TAG, "Cannot save collage large text JSON: zoneFileName is blank")
                    return@launch
                }
                val folderPath = "LocoDigitalSignage/CollageData/CollageLargeText/$zoneFileName"
                val folder = getOrCreateFolder(folderPath)
                val file = File(folder, "$zoneFileName.json")
                file.writeText(json)
                Log.d(TAG, "Collage large text JSON saved: ${file.absolutePath}")
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to save collage large text JSON", t)
            }
        }
    }

    private fun saveTokenSlideShowJson(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            tokenIoMutex.withLock {
                try {
                    if (zoneFileName.isBlank()) {
                        Log.w(TAG, "Cannot save token slide show JSON: zoneFileName is blank")
                        // withLock is inline, so this return ends the coroutine and still releases
                        // tokenIoMutex.
                        return@launch
                    }
                    val folderPath = "LocoDigitalSignage/TokenData/TokenSlideShow/$zoneFileName"
                    val folder = getOrCreateFolder(folderPath)
                    val file = File(folder, "$zoneFileName.json")
                    file.writeText(json)
                    Log.d(TAG, "Token slide show JSON saved: ${file.absolutePath}")
                } catch (t: Throwable) {
                    Log.e(TAG, "Failed to save token slide show JSON", t)
                }
            }
        }
    }

    private fun saveCollageDataJson(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The folder is emptied before the new file is written, so nothing from the
                // previous collage is left beside it.
                deleteAllFilesInFolder("LocoDigitalSignage/CollageData")
                cancelScheduleCheckJob()
                val folderPath = "LocoDigitalSignage/CollageData"
                val folder = getOrCreateFolder(folderPath)
                val file = File(folder, "collage_data.json")
                file.writeText(json)
                // The state changes only after the write succeeds; if any earlier step throws, the
                // catch leaves the state unchanged.
                _displayState.value = DisplayState.CollageLoading
                Log.d(TAG, "Collage data JSON saved: ${file.absolutePath}")
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to save collage data JSON", t)
            }
        }
    }

    /**
     * A full transfer: the old token media, slide show and large text data are cleared before the
     * new JSON is written.
     */
    private fun saveTokenDataJson(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            tokenIoMutex.withLock {
                try {
                    cancelScheduleCheckJob()
                    // This runs under the same lock as the write below, so no other token save can
                    // run between the clear and the write.
                    clearTokenDataForNewTransfer()
                    val folderPath = "LocoDigitalSignage/TokenData"
                    val folder = getOrCreateFolder(folderPath)
                    val file = File(folder, "token_data.json")
                    file.writeText(json)
                    Log.d(TAG, "Token JSON saved: ${file.absolutePath}")
                } catch (t: Throwable) {
                    Log.e(TAG, "Failed to save slide Token", t)
                }
            }
        }
    }

    /**
     * Overwrites only token_data.json and leaves existing token media and slide shows in place.
     */
    private fun updateTokenDataJson(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            tokenIoMutex.withLock {
                try {
                    cancelScheduleCheckJob()
                    val folderPath = "LocoDigitalSignage/TokenData"
                    val folder = getOrCreateFolder(folderPath)
                    val file = File(folder, "token_data.json")
                    file.writeText(json)
                    Log.d(TAG, "Token JSON saved: ${file.absolutePath}")
                } catch (t: Throwable) {
                    Log.e(TAG, "Failed to save slide Token", t)
                }
            }
        }
    }

    // Removes all token media, slide show and large text data and the token JSON file
    private fun clearTokenDataForNewTransfer() {
        deleteAllFilesInFolder("LocoDigitalSignage/TokenData/TokenMedia")
        deleteAllFilesInFolder("LocoDigitalSignage/TokenData/TokenSlideShow")
        deleteAllFilesInFolder("LocoDigitalSignage/TokenData/TokenLargeTextData")
        val tokenFolder = getOrCreateFolder("LocoDigitalSignage/TokenData")
        // The boolean result is ignored, so a missing file is not an error.
        File(tokenFolder, "token_data.json").delete()
    }

}
