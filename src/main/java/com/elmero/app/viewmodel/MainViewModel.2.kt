package com.elmero.app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmero.app.LoopixApplication
import com.elmero.app.database.SecureSharedPreference
import com.elmero.app.model.DisplayState
import com.elmero.app.model.MusicData
import com.elmero.app.model.ScheduleData
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.BackgroundMusicManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class MainViewModel(private val context: Context) : ViewModel() {

    companion object {
        private const val TAG = "MainViewModel"
        private const val MANAGEMENT_FOLDER = "LocoDigitalSignage/ContentManagement"
        private const val SLIDESHOW_FOLDER = "LocoDigitalSignage/SlideShow"
        private const val COLLAGE_FOLDER = "LocoDigitalSignage/CollageData"
        private const val LARGETEXT_FOLDER = "LocoDigitalSignage/LargeTextData"
        private const val LOOPVIDEO_FOLDER = "LocoDigitalSignage/LoopVideos"
        private const val TOKEN_FOLDER = "LocoDigitalSignage/TokenData"
        private const val MUSIC_DATA_FOLDER = "LocoDigitalSignage/MusicData"
        private const val MUSIC_DATA_FILE = "MusicData.json"
    }

    private lateinit var _displayState: MutableStateFlow<DisplayState>

    private var lastDisplayStateBeforeSchedule: DisplayState? = null
    private var isScheduleShow: Boolean = false
    private var currentScheduleData: ScheduleData? = null
    private var isAirbnbShow: Boolean = false
    private var zoneFileName: String? = null

    /**
     * Clearing the folder first leaves MUSIC_DATA_FILE as the only file in it. The list is parsed
     * from the same string that was written, not read back from disk.
     */
    private fun saveMusicData(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteAllFilesInFolder(MUSIC_DATA_FOLDER)
                val musicDataFolder = getOrCreateFolder(MUSIC_DATA_FOLDER)
                val musicDataFile = File(musicDataFolder, MUSIC_DATA_FILE)
                musicDataFile.writeText(json)

                val dataList = AppHelper.parseMusicDataJson(json)
                // Playback starts on the main thread. A write or parse failure is logged, and
                // nothing plays.
                withContext(Dispatchers.Main) {
                    playBackgroundMusic(dataList)
                }
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to save MusicData", t)
            }
        }
    }

    /** @param musicList list of music entries with file_url; null or blank file URLs are skipped */
    private fun playBackgroundMusic(musicList: List<MusicData>) {
        // URLs are trimmed, and null or blank ones are dropped. For example, " a.mp3 ", "", and
        // null give ["a.mp3"].
        val fileUrls = musicList.mapNotNull { musicData ->
            musicData.fileUrl?.trim()?.takeIf { it.isNotEmpty() }
        }

        // With no usable URL, play is never called, so any music already playing keeps playing.
        if (fileUrls.isEmpty()) {
            Log.w(TAG, "Music data has no file_url, skipping playback")
            return
        }

        BackgroundMusicManager.play(context, fileUrls)
    }

    fun startBackgroundMusicIfAvailable() {
        playBackgroundMusic(AppHelper.readMusicDataList(context))
    }

    private fun stopBackgroundMusic() {
        BackgroundMusicManager.stop()
    }

    private fun resetToFreshInstallState() {
        // Work that is already running is stopped before its folders are deleted. The steps run in
        // order, so a throw part-way through leaves the earlier deletions in place. The failure is
        // only logged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                stopSlideShow()
                cancelScheduleCheckJob()
                clearContentFolders()

                deleteAllFilesInFolder("LocoDigitalSignage/ScheduleData")
                deleteAllFilesInFolder("LocoDigitalSignage/ScheduleMedia")
                deleteAllFilesInFolder("LocoDigitalSignage/AirbnbData")
                deleteAllFilesInFolder("LocoDigitalSignage/AirbnbMedia")
                deleteAllFilesInFolder(MUSIC_DATA_FOLDER)

                withContext(Dispatchers.Main) {
                    stopBackgroundMusic()
                }

                // This clears the secure preferences and the device identity, so the next start
                // behaves like a first install.
                SecureSharedPreference(context)
                    .getInstance(context)
                    ?.edit()
                    ?.clear()
                    ?.apply()

                context.getSharedPreferences("device_identity", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()

                LoopixApplication.database?.clearAllTables()

                // The schedule and Airbnb flags are reset, so no schedule state is restored over
                // the default image.
                lastDisplayStateBeforeSchedule = null
                currentScheduleData = null
                isScheduleShow = false
                isAirbnbShow = false

                _displayState.value = DisplayState.Image(getDefaultDeviceImageUri())

                Log.d(TAG, "App reset completed. Showing default device image.")
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to reset app state", t)
            }
        }
    }

    private fun handleSlideShowEnd() {
        // Every content folder except the slideshow folder is cleared. If there are no images or
        // no slideshow JSON, initContent runs instead.
        viewModelScope.launch(Dispatchers.IO) {
            deleteAllFilesInFolder(MANAGEMENT_FOLDER)
            deleteAllFilesInFolder(COLLAGE_FOLDER)
            deleteAllFilesInFolder(LOOPVIDEO_FOLDER)
            deleteAllFilesInFolder(TOKEN_FOLDER)
            deleteAllFilesInFolder(LARGETEXT_FOLDER)
            cancelScheduleCheckJob()

            val images = AppHelper.getAllSlideShowImages(context)
            val slideShowData = AppHelper.readSlideShowJson(context)

            if (images.isNotEmpty() && slideShowData != null) {
                _displayState.value = DisplayState.SlideShow(images, slideShowData)
                Log.d(TAG, "Displaying slideshow with ${images.size} images")
            } else {
                initContent()
            }
        }
    }

    private fun handleCollageEnd() {
        // COLLAGE_FOLDER is kept, since viewCollageData reads from it next.
        deleteAllFilesInFolder(MANAGEMENT_FOLDER)
        deleteAllFilesInFolder(SLIDESHOW_FOLDER)
        deleteAllFilesInFolder(LOOPVIDEO_FOLDER)
        deleteAllFilesInFolder(TOKEN_FOLDER)
        deleteAllFilesInFolder(LARGETEXT_FOLDER)
        cancelScheduleCheckJob()
        viewCollageData()
    }
    private fun handleLargeTextEnd() {
        deleteAllFilesInFolder(MANAGEMENT_FOLDER)
        deleteAllFilesInFolder(SLIDESHOW_FOLDER)
        deleteAllFilesInFolder(LOOPVIDEO_FOLDER)
        deleteAllFilesInFolder(TOKEN_FOLDER)
        cancelScheduleCheckJob()
        // If no large-text JSON can be read, the display state stays unchanged.
        AppHelper.readLargeTextDataJson(context)?.let {
            _displayState.value = DisplayState.LargeText(it)
        }
    }

    private fun handleCollageSlideShowData(data: String) {
        var jsonData = data.trim()
        // The payload is expected as FILE_NAME="x" followed by the JSON. For example,
        // `FILE_NAME="zone1.json", {...}` gives the file name "zone1.json" and the JSON `{...}`.
        val fileNameRegex = """FILE_NAME\s*=\s*"([^"]+)"""".toRegex()
        val fileNameMatch = fileNameRegex.find(jsonData)
        val fileName = fileNameMatch?.groupValues?.getOrNull(1)

        // Without a file name nothing is saved, and zoneFileName keeps its previous value.
        if (fileName == null) {
            Log.w(TAG, "No file name found in COLLAGE_SLIDESHOW_DATA")
            return
        }

        // Only the first FILE_NAME entry is removed, together with one leading comma.
        jsonData = jsonData.replaceFirst(fileNameRegex, "").trim()
        if (jsonData.startsWith(",")) {
            jsonData = jsonData.substring(1).trim()
        }

        zoneFileName = fileName
        saveCollageSlideShowJson(jsonData)
    }

    private fun handleCollageLargeTextData(data: String) {
        var jsonData = data.trim()
        // This parses the same way as handleCollageSlideShowData.
        val fileNameRegex = """FILE_NAME\s*=\s*"([^"]+)"""".toRegex()
        val fileNameMatch = fileNameRegex.find(jsonData)
        val fileName = fileNameMatch?.groupValues?.getOrNull(1)

        if (fileName == null) {
            Log.w(TAG, "No file name found")
            return
        }

        jsonData = jsonData.replaceFirst(fileNameRegex, "").trim()
        if (jsonData.startsWith(",")) {
            jsonData = jsonData.substring(1).trim()
        }

        zoneFileName = fileName
        saveCollageLargeTextJson(jsonData)
    }

    private fun handleTokenSlideShowData(data: String) {
        var jsonData = data.trim()
        // This parses the same way as handleCollageSlideShowData.
        val fileNameRegex = """FILE_NAME\s*=\s*"([^"]+)"""".toRegex()
        val fileNameMatch = fileNameRegex.find(jsonData)
        val fileName = fileNameMatch?.groupValues?.getOrNull(1)

        if (fileName == null) {
            Log.w(TAG, "No file name found in TOKEN_SLIDESHOW_DATA")
            return
        }

        jsonData = jsonData.replaceFirst(fileNameRegex, "").trim()
        if (jsonData.startsWith(",")) {
            jsonData = jsonData.substring(1).trim()
        }

        zoneFileName = fileName
        saveTokenSlideShowJson(jsonData)
    }

    private fun handleTokenLargeTextData(data: String) {
        var jsonData = data.trim()
        val fileNameRegex = """FILE_NAME\s*=\s*"([^"]+)"""".toRegex()
        val fileNameMatch = fileNameRegex.find(jsonData)
        val detectedFileName = fileNameMatch?.groupValues?.getOrNull(1)

        // Unlike the other handlers, this one still saves when no file name is found, passing
        // null. When a name is found, the ".json" suffix is removed, so "zone1.json" becomes
        // "zone1".
        if (detectedFileName != null) {
            jsonData = jsonData.replaceFirst(fileNameRegex, "").trim()
            if (jsonData.startsWith(",")) {
                jsonData = jsonData.substring(1).trim()
            }
            zoneFileName = detectedFileName.removeSuffix(".json")
            saveTokenLargeTextJson(jsonData, zoneFileName)
        } else {
            saveTokenLargeTextJson(jsonData, null)
        }
    }
}
