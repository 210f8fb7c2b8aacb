package com.elmero.app.viewmodel

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elmero.app.model.DisplayState
import com.elmero.app.model.ScheduleData
import com.elmero.app.utils.BackgroundMusicManager
import com.elmero.app.utils.SocketHelper
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class MainViewModel(
    private val activity: Activity,
    private val context: Context
) : ViewModel() {

    private val _displayState = MutableStateFlow<DisplayState>(DisplayState.Empty)
    val displayState: StateFlow<DisplayState> = _displayState

    private val socketHelper = SocketHelper(context)

    private val slideShowJobs: MutableMap<String, Job> = LinkedHashMap()

    private var zoneFileName: String = ""

    private val gson = Gson()


    // Guards reads and writes of the token data JSON file
    private val tokenIoMutex = Mutex()


    private var isScheduleShow: Boolean = false
    private var isAirbnbShow: Boolean = false
    private var lastDisplayStateBeforeSchedule: DisplayState? = null
    private var currentScheduleData: ScheduleData? = null
    private var scheduleCheckJob: Job? = null
    private var heartbeatJob: Job? = null

    init {
        setupSocketListeners()
        startScheduleCheckJob()
        //   Start sending heartbeat every 10 seconds
        startHeartbeatJob()
    }

    private fun setupSocketListeners() {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                socketHelper.startServer()
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to start socket server", t)
            }
        }

        socketHelper.setOnClientConnected { ip ->
            Log.d(TAG, "Client connected: $ip")
        }

        socketHelper.setOnDisconnected { ip ->
            Log.d(TAG, "Client disconnected: $ip")
        }

        socketHelper.setOnScreenOrientationReceived { orientation ->
            _displayState.value = DisplayState.ScreenOrientation(orientation)
        }

        socketHelper.setOnMessageReceived { msg ->
            handleSocketMessage(msg)
        }

        socketHelper.setOnImageReceived { byteArray ->
            saveImage(byteArray)
        }

        socketHelper.setOnVideoReceived { file ->
            saveVideo(file)
        }
        socketHelper.setOnVideoLoopReceived { file ->
            saveVideoLoop(file)
        }

        socketHelper.setOnSlideShowImageReceived { file ->
            saveSlideShowImage(file)
        }
        socketHelper.setOnCollageSlideShowImageReceived { file ->
            saveCollageSlideShowImage(file)
        }
        socketHelper.setOnCollageLargeTextImageReceived { file ->
            saveCollageLargeTextImage(file)
        }

        socketHelper.setOnTokenSlideShowImageReceived { file ->
            saveTokenSlideShowImage(file)
        }

        socketHelper.setOnCollageImageReceived { (bytes, name) ->
            saveCollageImage(bytes, name)
        }

        socketHelper.setOnCollageVideoReceived { (file, name) ->
            saveCollageVideo(file, name)
        }

        socketHelper.setOnTokenVideoReceived { (file, name) ->
            saveTokenVideo(file, name)
        }

        socketHelper.setOnScheduleImageReceived { (bytes, name, folderName) ->
            saveScheduleImage(bytes, name, folderName)
        }

        socketHelper.setOnScheduleVideoReceived { (file, name, folderName) ->
            saveScheduleVideo(file, name, folderName)
        }
        socketHelper.setOnDocumentReceived { file ->
            saveDocument(file)
        }

        socketHelper.setOnYouTubeURLReceived { url ->
            saveYouTubeURL(url)
        }

        socketHelper.setOnWebsiteURLReceived { url ->
           saveWebsiteURL(url)
        }

        socketHelper.setOnAirBnbImageReceived { (bytes, name, folderName) ->
            saveAirbnbImage(bytes, name, folderName)
        }

        socketHelper.setOnLargeTextImageReceived { (file, name) ->
            saveLargeTextImage(file, name)
        }

        socketHelper.setOnTokenImageReceived { (file, name) ->
            saveTokenImage(file, name)
        }
    }

    private fun handleSocketMessage(msg: String) {
        Log.d(TAG, "Received message: $msg")
        when {
            msg == MSG_IS_TV_CONNECTED -> {
                socketHelper.sendMessage(msg = MSG_YES_TV_CONNECTED, client = socketHelper.currentSocket)
            }

            msg == MSG_OPEN_QR_CODE -> {
                _displayState.value = DisplayState.QRCode(createQRCodeBitmap(true))
            }

            msg == MSG_DEVICE_ADDED -> {
                initContent()
            }
            
            msg.startsWith(MSG_SLIDESHOW_DATA) -> {
                val jsonData = msg.removePrefix(MSG_SLIDESHOW_DATA)
                saveSlideShowJson(jsonData)
            }
            msg.contains(MSG_SLIDESHOW_END) -> {
                handleSlideShowEnd()
            }

            msg.startsWith(MSG_COLLAGE_DATA) -> {
                val jsonData = msg.removePrefix(MSG_COLLAGE_DATA)
                saveCollageDataJson(jsonData)
            }
            msg.contains(MSG_COLLAGE_END) -> {
                handleCollageEnd()
            }

            msg.startsWith(MSG_COLLAGE_SLIDESHOW_DATA) -> {
                val data = msg.removePrefix(MSG_COLLAGE_SLIDESHOW_DATA)
                handleCollageSlideShowData(data)
            }
            msg.startsWith(MSG_COLLAGE_LARGE_TEXT_DATA) -> {
                val data = msg.removePrefix(MSG_COLLAGE_LARGE_TEXT_DATA)
                handleCollageLargeTextData(data)
            }
            
            msg.contains(MSG_SCHEDULE_DATA) -> {
                val json = msg.removePrefix(MSG_SCHEDULE_DATA + ":").trim()
                saveScheduleData(json)
            }
            msg.contains(MSG_SCHEDULE_END) -> {
                handleScheduleEnd()
            }
            msg.contains(MSG_LOOP_VIDEO_START) -> {
                clearContentFolders()
            }
            msg.contains(MSG_LOOP_VIDEO_END) -> {
            }
            msg.contains(MSG_AIRBNB_DATA) -> {
                val json = msg.removePrefix(MSG_AIRBNB_DATA + ":").trim()
                saveAirbnbDataJson(json)
            }
            msg.contains(MSG_AIRBNB_END) -> {
                handleAirbnbEnd()
            }
            msg.startsWith(MSG_TOKEN_DATA) -> {
                val jsonData = msg.removePrefix(MSG_TOKEN_DATA)
                saveTokenDataJson(jsonData)
            }
            msg.startsWith(MSG_UPDATE_TOKEN_DATA) -> {
                val jsonData = msg.removePrefix(MSG_UPDATE_TOKEN_DATA)
                updateTokenDataJson(jsonData)
            }
            msg.startsWith(MSG_TOKEN_SLIDESHOW_DATA) -> {
                val data = msg.removePrefix(MSG_TOKEN_SLIDESHOW_DATA)
                handleTokenSlideShowData(data)
            }
            msg.startsWith(MSG_TOKEN_LARGE_TEXT_DATA) -> {
                val data = msg.removePrefix(MSG_TOKEN_LARGE_TEXT_DATA)
                handleTokenLargeTextData(data)
            }
            msg.startsWith(MSG_LARGE_TEXT_DATA_IMG) -> {
                val json = msg.removePrefix(MSG_LARGE_TEXT_DATA_IMG).trim()
                saveLargeTextDataJson(json, true)
            }
            msg.startsWith(MSG_LARGE_TEXT_DATA) -> {
                val json = msg.removePrefix(MSG_LARGE_TEXT_DATA).trim()
                saveLargeTextDataJson(json, false)
            }
            msg.startsWith(MSG_LARGE_TEXT_END_IMG) -> {
                handleLargeTextEnd()
            }
            msg.startsWith(MSG_TOKEN_END) -> {
                handleTokenEnd()
            }
            msg.startsWith(MSG_UPDATE_TOKEN_END) -> {
                handleUpdateTokenEnd()
            }
            msg.contains(MSG_RESET_SCREEN) -> {
                resetToFreshInstallState()
            }
            msg.startsWith(MSG_MUSIC_DATA) -> {
                val data = msg.removePrefix(MSG_MUSIC_DATA).trim()
                saveMusicData(data)
            }
            msg.startsWith(MSG_PAUSE_MUSIC) -> {
                BackgroundMusicManager.pause()
            }
        }
    }

    companion object {
        private const val TAG = "MainViewModel"
        private const val MSG_IS_TV_CONNECTED = "IS_TV_CONNECTED"
        private const val MSG_YES_TV_CONNECTED = "YES_TV_CONNECTED"
        private const val MSG_OPEN_QR_CODE = "OPEN_OR_CODE"
        private const val MSG_DEVICE_ADDED = "DEVICE_ADDED"
        private const val MSG_SLIDESHOW_DATA = "SLIDESHOW_DATA:"
        private const val MSG_COLLAGE_DATA = "COLLAGE_DATA:"
        private const val MSG_COLLAGE_END = "COLLAGE_END"
        private const val MSG_COLLAGE_SLIDESHOW_DATA = "COLLAGE_SLIDESHOW_DATA:"
        private const val MSG_COLLAGE_LARGE_TEXT_DATA = "COLLAGE_LARGE_TEXT_DATA:"
        private const val MSG_SCHEDULE_DATA = "SCHEDULE_DATA"
        private const val MSG_SCHEDULE_END = "SCHEDULE_END"
        private const val MSG_LOOP_VIDEO_START = "LOOP_VIDEO_START"
        private const val MSG_LOOP_VIDEO_END = "LOOP_VIDEO_END"
        private const val MSG_AIRBNB_DATA = "AIRBNB_DATA"
        private const val MSG_AIRBNB_END = "AIRBNB_END"
        private const val MSG_LARGE_TEXT_DATA = "LARGE_TEXT_DATA:"
        private const val MSG_LARGE_TEXT_DATA_IMG = "LARGE_TEXT_DATA_IMG:"
        private const val MSG_LARGE_TEXT_END_IMG = "LARGE_TEXT_END_IMG"
        private const val MSG_TOKEN_DATA = "TOKEN_DATA:"
        private const val MSG_UPDATE_TOKEN_DATA = "UPDATE_TOKEN_DATA:"
        private const val MSG_TOKEN_SLIDESHOW_DATA = "TOKEN_SLIDESHOW_DATA:"
        private const val MSG_TOKEN_LARGE_TEXT_DATA = "TOKEN_LARGE_TEXT_DATA:"
        private const val MSG_SLIDESHOW_END = "SLIDESHOW_END"
        private const val MSG_TOKEN_END = "TOKEN_END"
        private const val MSG_UPDATE_TOKEN_END = "UPDATE_TOKEN_END"
        private const val MSG_RESET_SCREEN = "RESET_SCREEN"
        private const val MSG_MUSIC_DATA = "MUSIC_DATA:"
        private const val MSG_PAUSE_MUSIC = "MUSIC_PAUSE"
        private const val DEFAULT_PORT = 8888
        private const val FILE_EXTENSION_MP4 = ".mp4"
        private const val FILE_EXTENSION_PNG = ".png"
        private const val FILE_NAME_PREFIX_VIDEO = "VID_"
        private const val FILE_NAME_PREFIX_IMAGE = "IMG_"
        private const val FILE_NAME_PREFIX_DOCUMENT = "DOC_"
        private const val FILE_NAME_REGEX_PATTERN = "FILE_NAME\\s*=\\s*\"([^\"]+)\""
        private const val SLIDE_SHOW_DEFAULT_DURATION = 3000L // 3 seconds default
        private const val JSON_FILE_SLIDESHOW = "slideshow_data.json"
        private const val JSON_FILE_TOKEN = "token_data.json"
        private const val JSON_FILE_COLLAGE = "collage_data.json"

        private const val QR_BITMAP_SIZE = 600

        // Schedule
        private const val SCHEDULE_CHECK_INTERVAL = 15_000L
        private const val SCHEDULE_CONFLICT_MESSAGE_YES = "ALREADY_HAVE_SCHEDULE_YES"
        private const val SCHEDULE_CONFLICT_MESSAGE_NO = "ALREADY_HAVE_SCHEDULE_NO"

        // Heartbeat
        private const val HEARTBEAT_PORT = 8888
        private const val HEARTBEAT_INTERVAL_MS = 10_000L

    }



}
