/*
 * Drives a signage screen from a local socket protocol: text and media frames from a connected
 * client are written under the LocoDigitalSignage folders, and an END frame reads the stored files
 * back and publishes a DisplayState through displayState. Most content types empty the folders of
 * the others, either at their data frame or at their END frame, so the files on disk decide what
 * initContent shows after a restart. A five-second loop on the main dispatcher chooses between
 * stored AirbnbData, active schedules and the content saved before a schedule began, sharing
 * isScheduleShow, isAirbnbShow, currentScheduleData and lastDisplayStateBeforeSchedule. A
 * ten-second heartbeat reports the screen and switches to an emptied QR code screen when the
 * server answers that the screen is not found. Zone and token frames are queued on the one-thread
 * frameIo lane, and token JSON work also holds tokenIoMutex.
 */
package com.elmero.app.viewmodel

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.elmero.app.BuildConfig
import com.elmero.app.LoopixApplication
import com.elmero.app.R
import com.elmero.app.database.SecureSharedPreference
import com.elmero.app.model.AirbnbData
import com.elmero.app.model.DisplayState
import com.elmero.app.model.HeartbeatRequest
import com.elmero.app.model.HeartbeatResponse
import com.elmero.app.model.MusicData
import com.elmero.app.model.ScheduleData
import com.elmero.app.model.ScheduleDataRaw
import com.elmero.app.model.ScheduleMediaItem
import com.elmero.app.model.ScheduleType
import com.elmero.app.model.SelectedMedia
import com.elmero.app.model.SlideShowData
import com.elmero.app.network.HeartbeatRetrofitProvider
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.BackgroundMusicManager
import com.elmero.app.utils.SocketHelper
import com.elmero.app.utils.toUri
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.io.use
import kotlin.io.writeText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Creating an instance has side effects: init starts the socket server, the schedule loop and the
 * heartbeat loop. The context is used for files, preferences, resources and system services.
 */
class MainViewModel(
    // Not kept, and the context is the application's: the view model outlives an activity that a
    // configuration change recreates
    activity: Activity,
    private val context: Context
) : ViewModel() {

    // ================= DISPLAY STATE =================

    internal val _displayState = MutableStateFlow<DisplayState>(DisplayState.Empty)
    val displayState: StateFlow<DisplayState> = _displayState

    // Socket Helper
    private val socketHelper = SocketHelper(context)

    /**
     * Running slideshow jobs by key, in insertion order; stopSlideShow cancels one key or all, and
     * onCleared cancels all.
     */
    private val slideShowJobs: MutableMap<String, Job> = LinkedHashMap()

    /**
     * Zone named by the last FILE_NAME header, without its .json suffix. Only the FILE_NAME
     * parsers below assign it and nothing clears it, so media frames after a header land in that
     * zone until another header arrives. Each saver copies it when its frame arrives, before
     * launching.
     */
    private var zoneFileName: String = ""

    /**
     * Used for schedule and AirbnbData JSON; token, collage, slideshow and large text JSON are
     * read back through AppHelper.
     */
    private val gson = Gson()


    // Guards reads and writes of the token data JSON file
    private val tokenIoMutex = Mutex()

    // One lane for the file work of the frames, so it runs in the order the frames arrived: an END
    // reads what the frames before it stored
    @OptIn(ExperimentalCoroutinesApi::class)
    private val frameIo = Dispatchers.IO.limitedParallelism(1)


    // --- Schedule Check ---
    private var isScheduleShow: Boolean = false
    /**
     * With isScheduleShow above, marks what the schedule loop put on screen.
     * checkAirbnbAndScheduleData clears both at the start of every tick, and
     * displayScheduleContent or showAirbnbData set them again. While isAirbnbShow is true,
     * cancelScheduleCheckJob and saveScheduleData wipe the AirbnbData folder.
     */
    private var isAirbnbShow: Boolean = false
    /**
     * Content to return to when schedules end. It is set once, on the first schedule shown, then
     * consumed and nulled by restoreLastContentBeforeSchedule, and nulled by a reset.
     */
    private var lastDisplayStateBeforeSchedule: DisplayState? = null
    /**
     * Schedule now on screen. Its id is compared on each tick to spot a replacement, and
     * handleScheduleEnd deletes its folder.
     */
    private var currentScheduleData: ScheduleData? = null
    /**
     * The loop from startScheduleCheckJob; when it is null or finished, no checks run until
     * something calls startScheduleCheckJob again.
     */
    private var scheduleCheckJob: Job? = null
    /**
     * Started only from init, so the heartbeat lives as long as this view model.
     */
    private var heartbeatJob: Job? = null

    /**
     * Runs once per instance: the server start is launched on IO, the callbacks are registered,
     * then both loops start.
     */
    init {
        setupSocketListeners()
        startScheduleCheckJob()
        //   Start sending heartbeat every 10 seconds
        startHeartbeatJob()
    }

    /**
     * Routes each kind of incoming frame to its handler: text messages go through
     * handleSocketMessage, binary frames go to the save methods, which pick folder, dispatcher and
     * any display change. Frames that carry a name or folder arrive as tuples, destructured in the
     * lambdas.
     */
    private fun setupSocketListeners() {

        // A failed start is only logged; the listeners below are still registered and both loops
        // still run, so the screen keeps its stored content without a socket.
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

        // Sets the state straight from the callback, with no file written.
        socketHelper.setOnScreenOrientationReceived { orientation ->
            _displayState.value = DisplayState.ScreenOrientation(orientation)
        }

        socketHelper.setOnMessageReceived { msg ->
            handleSocketMessage(msg)
        }

        socketHelper.setOnImageReceived { byteArray ->
            saveImage(byteArray)
        }

        // Video and document frames arrive as temporary files; saveVideo, saveVideoLoop,
        // saveDocument and saveScheduleVideo copy the file into place and then delete it.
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

        // Collage, token, large text and schedule media keep the sender's file name; the
        // single-item savers above name their files from the clock.
        socketHelper.setOnCollageImageReceived { (bytes, name) ->
            saveCollageImage(bytes, name)
        }

        socketHelper.setOnCollageVideoReceived { (file, name) ->
            saveCollageVideo(file, name)
        }

        socketHelper.setOnTokenVideoReceived { (file, name) ->
            saveTokenVideo(file, name)
        }

        // Schedule and AirbnbData media also name a folder, so they are stored beside the JSON of
        // their schedule or entry.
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

    /**
     * Branches are tried top to bottom and only the first match runs. Names with a trailing colon
     * are matched with startsWith and stripped to leave the payload; names without one are matched
     * with contains, anywhere in the message. Most branches only launch work, so this returns
     * before files are written, but DEVICE_ADDED, OPEN_OR_CODE and LOOP_VIDEO_START do their work
     * on the caller's thread.
     */
    private fun handleSocketMessage(msg: String) {
        Log.d(TAG, "Received message: $msg")
        when {
            msg == MSG_IS_TV_CONNECTED -> {
                // Answers the probe on the socket the helper is currently using.
                socketHelper.sendMessage(message = MSG_YES_TV_CONNECTED, socket = socketHelper.currentSocket)
            }

            msg == MSG_OPEN_QR_CODE -> {
                // true selects the ADD_NEW status in the QR payload.
                _displayState.value = DisplayState.QRCode(createQRCodeBitmap(true))
            }

            msg == MSG_DEVICE_ADDED -> {
                // Picks the stored content to show, as on start.
                initContent()
            }
            
            msg.startsWith(MSG_SLIDESHOW_DATA) -> {
                val jsonData = msg.removePrefix(MSG_SLIDESHOW_DATA)
                saveSlideShowJson(jsonData)
            }
            msg.contains(MSG_SLIDESHOW_END) -> {
                // Shows the slideshow stored by the SLIDESHOW_DATA and image frames before it.
                handleSlideShowEnd()
            }

            msg.startsWith(MSG_COLLAGE_DATA) -> {
                val jsonData = msg.removePrefix(MSG_COLLAGE_DATA)
                saveCollageDataJson(jsonData)
            }
            msg.contains(MSG_COLLAGE_END) -> {
                // Queued on frameIo behind the collage JSON and media frames, so the collage is
                // read after they are written.
                viewModelScope.launch(frameIo) { handleCollageEnd() }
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
                // removePrefix strips SCHEDULE_DATA: only when the message starts with it; the
                // rest is trimmed before parsing.
                val json = msg.removePrefix(MSG_SCHEDULE_DATA + ":").trim()
                saveScheduleData(json)
            }
            msg.contains(MSG_SCHEDULE_END) -> {
                handleScheduleEnd()
            }
            msg.contains(MSG_LOOP_VIDEO_START) -> {
                // Empties every content folder synchronously, so the loop-video folder starts
                // empty and saveVideoLoop can tell the first video by the folder holding one file.
                clearContentFolders()
            }
            // Matched so the message stops here and reaches no later branch; nothing else is done
            // for it.
            msg.contains(MSG_LOOP_VIDEO_END) -> {
            }
            msg.contains(MSG_AIRBNB_DATA) -> {
                val json = msg.removePrefix(MSG_AIRBNB_DATA + ":").trim()
                saveAirbnbDataJson(json)
            }
            msg.contains(MSG_AIRBNB_END) -> {
                handleAirbnbEnd()
            }
            // TOKEN_DATA starts a fresh transfer that removes earlier token media;
            // UPDATE_TOKEN_DATA below only rewrites token_data.json.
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
            // LARGE_TEXT_DATA_IMG keeps the current screen until LARGE_TEXT_END_IMG, after its
            // images; LARGE_TEXT_DATA shows the text as soon as it is saved.
            msg.startsWith(MSG_LARGE_TEXT_DATA_IMG) -> {
                val json = msg.removePrefix(MSG_LARGE_TEXT_DATA_IMG).trim()
                saveLargeTextDataJson(json, true)
            }
            msg.startsWith(MSG_LARGE_TEXT_DATA) -> {
                val json = msg.removePrefix(MSG_LARGE_TEXT_DATA).trim()
                saveLargeTextDataJson(json, false)
            }
            msg.startsWith(MSG_LARGE_TEXT_END_IMG) -> {
                // Queued on frameIo after the JSON and image frames before it.
                viewModelScope.launch(frameIo) { handleLargeTextEnd() }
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
                // Pauses only; MusicData.json stays, so the next initContent asks
                // BackgroundMusicManager to play again.
                BackgroundMusicManager.pause()
            }
        }
    }

    companion object {
        private const val TAG = "MainViewModel"
        /**
         * Text-protocol names. Those ending in a colon are prefixes, stripped before the payload
         * is parsed; the others are matched anywhere in a message.
         */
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
        /**
         * Port written into both QR payloads.
         */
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

        /**
         * Width and height in pixels of both the QR bitmap and the placeholder.
         */
        private const val QR_BITMAP_SIZE = 600

        // Schedule
        private const val SCHEDULE_CHECK_INTERVAL = 15_000L
        private const val SCHEDULE_CONFLICT_MESSAGE_YES = "ALREADY_HAVE_SCHEDULE_YES"
        private const val SCHEDULE_CONFLICT_MESSAGE_NO = "ALREADY_HAVE_SCHEDULE_NO"

        // Heartbeat
        private const val HEARTBEAT_PORT = 8888
        /**
         * Pause after each heartbeat call ends; the time the call took is not subtracted.
         */
        private const val HEARTBEAT_INTERVAL_MS = 10_000L

        /**
         * Folder paths relative to AppHelper.getBaseDirectory; deleteAllFilesInFolder empties them
         * but keeps the folder itself.
         */
        private const val MANAGEMENT_FOLDER = "LocoDigitalSignage/ContentManagement"
        private const val SLIDESHOW_FOLDER = "LocoDigitalSignage/SlideShow"
        private const val COLLAGE_FOLDER = "LocoDigitalSignage/CollageData"
        private const val LARGETEXT_FOLDER = "LocoDigitalSignage/LargeTextData"
        private const val LOOPVIDEO_FOLDER = "LocoDigitalSignage/LoopVideos"
        private const val TOKEN_FOLDER = "LocoDigitalSignage/TokenData"
        private const val MUSIC_DATA_FOLDER = "LocoDigitalSignage/MusicData"
        private const val MUSIC_DATA_FILE = "MusicData.json"
        /**
         * Same paths as the FOLDER constants above, used by clearContentFolders.
         */
        private const val DIRECTORY_CONTENT_MANAGEMENT = "LocoDigitalSignage/ContentManagement"
        private const val DIRECTORY_SLIDESHOW = "LocoDigitalSignage/SlideShow"
        private const val DIRECTORY_COLLAGE = "LocoDigitalSignage/CollageData"
        private const val DIRECTORY_LOOP_VIDEO = "LocoDigitalSignage/LoopVideos"
        private const val DIRECTORY_LARGE_TEXT = "LocoDigitalSignage/LargeTextData"
        private const val DIRECTORY_TOKEN = "LocoDigitalSignage/TokenData"
        /**
         * Schedule JSON sits at ScheduleData/fileName/id.json, and its media under
         * ScheduleData/folderName/ScheduleMedia.
         */
        private const val LOCALMEDIA_ROOT = "LocoDigitalSignage/ScheduleData"
        private const val LOCALMEDIA_SUBFOLDER = "ScheduleMedia"
        /**
         * AirbnbData JSON sits at AirbnbData/folderName/id.json, and its media under
         * AirbnbData/folderName/AirbnbMedia.
         */
        private const val AIRBNB_ROOT = "LocoDigitalSignage/AirbnbData"
        private const val AIRBNB_MEDIA = "AirbnbMedia"
        /**
         * Milliseconds per image in a ScheduleMediaSequence when imageChangeDuration is not a
         * number.
         */
        private const val DEFAULT_IMAGE_DURATION_MS = 3000L

    }


    /**
     * Replaces the stored music list: the folder is emptied, the raw JSON is written as
     * MusicData.json, then the parsed list starts playback on the main thread. A parse failure
     * after the write is logged and leaves the new file on disk.
     */
    private fun saveMusicData(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteAllFilesInFolder(MUSIC_DATA_FOLDER)
                val musicDataFolder = getOrCreateFolder(MUSIC_DATA_FOLDER)
                val musicDataFile = File(musicDataFolder, MUSIC_DATA_FILE)
                musicDataFile.writeText(json)

                val dataList = AppHelper.parseMusicDataJson(json)
                withContext(Dispatchers.Main) {
                    playBackgroundMusic(dataList)
                }
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to save MusicData", t)
            }
        }
    }

    /** @param musicList list of music entries with file_url; null or blank file URLs are skipped */
    internal fun playBackgroundMusic(musicList: List<MusicData>) {
        // Example: entries with file URLs " a.mp3 ", null and "   " give the single URL "a.mp3".
        val fileUrls = musicList.mapNotNull { musicData ->
            musicData.fileUrl?.trim()?.takeIf { it.isNotEmpty() }
        }

        // An empty list returns without calling BackgroundMusicManager, so whatever it is playing
        // is left as it is.
        if (fileUrls.isEmpty()) {
            Log.w(TAG, "Music data has no file_url, skipping playback")
            return
        }

        BackgroundMusicManager.play(context, fileUrls)
    }

    /**
     * Reads the saved list each time; initContent calls it, so every content refresh asks
     * BackgroundMusicManager to play the stored list.
     */
    fun startBackgroundMusicIfAvailable() {
        playBackgroundMusic(AppHelper.readMusicDataList(context))
    }

    internal fun stopBackgroundMusic() {
        BackgroundMusicManager.stop()
    }

    /**
     * Returns the device to its first-run state in one IO coroutine: it stops slideshows and
     * schedule checking, empties the content, schedule, AirbnbData and music folders, stops music
     * on the main thread, clears the secure preferences, the device_identity preferences and the
     * database tables, then shows the bundled default image. Because device_identity is cleared,
     * getDeviceUuid makes a new UUID where ANDROID_ID is unavailable. A failure at any step is
     * logged and skips the steps after it.
     */
    private fun resetToFreshInstallState() {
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

                SecureSharedPreference(context)
                    .getInstance(context)
                    ?.edit()
                    ?.clear()
                    ?.apply()

                context.getSharedPreferences("device_identity", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()

                // A null database is skipped by the safe call.
                LoopixApplication.database?.clearAllTables()

                // The flags are reset here because cancelScheduleCheckJob above clears them only
                // when a schedule or AirbnbData entry was showing.
                lastDisplayStateBeforeSchedule = null
                currentScheduleData = null
                isScheduleShow = false
                isAirbnbShow = false

                // After a reset the default image is shown, not the QR code.
                _displayState.value = DisplayState.Image(getDefaultDeviceImageUri())

                Log.d(TAG, "App reset completed. Showing default device image.")
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to reset app state", t)
            }
        }
    }

    /**
     * Empties every other content folder and stops schedule checking when a schedule is showing,
     * then shows the stored slideshow. Both images and slideshow_data.json are needed; otherwise
     * initContent picks what remains, down to the QR code when nothing does.
     */
    private fun handleSlideShowEnd() {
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

    /**
     * Runs on frameIo after the collage frames. It empties the other content folders, stops
     * schedule checking when a schedule is showing, then shows the collage, or the QR code if
     * collage_data.json cannot be read.
     */
    private fun handleCollageEnd() {
        deleteAllFilesInFolder(MANAGEMENT_FOLDER)
        deleteAllFilesInFolder(SLIDESHOW_FOLDER)
        deleteAllFilesInFolder(LOOPVIDEO_FOLDER)
        deleteAllFilesInFolder(TOKEN_FOLDER)
        deleteAllFilesInFolder(LARGETEXT_FOLDER)
        cancelScheduleCheckJob()
        viewCollageData()
    }
    /**
     * Also called directly by saveLargeTextDataJson when no images follow. When the JSON cannot be
     * read, the display is left as it was.
     */
    private fun handleLargeTextEnd() {
        deleteAllFilesInFolder(MANAGEMENT_FOLDER)
        deleteAllFilesInFolder(SLIDESHOW_FOLDER)
        deleteAllFilesInFolder(COLLAGE_FOLDER)
        deleteAllFilesInFolder(LOOPVIDEO_FOLDER)
        deleteAllFilesInFolder(TOKEN_FOLDER)
        cancelScheduleCheckJob()
        AppHelper.readLargeTextDataJson(context)?.let {
            _displayState.value = DisplayState.LargeText(it)
        }
    }

    /**
     * Splits a header from the payload. Example: the payload FILE_NAME = "zone1.json", {"a":1}
     * gives the file name zone1.json and the JSON {"a":1}, and zoneFileName becomes zone1. Without
     * a header the frame is dropped with a warning and zoneFileName keeps its last value.
     */
    private fun handleCollageSlideShowData(data: String) {
        var jsonData = data.trim()
        val fileNameRegex = """FILE_NAME\s*=\s*"([^"]+)"""".toRegex()
        val fileNameMatch = fileNameRegex.find(jsonData)
        val fileName = fileNameMatch?.groupValues?.getOrNull(1)

        if (fileName == null) {
            Log.w(TAG, "No file name found in COLLAGE_SLIDESHOW_DATA")
            return
        }

        // replaceFirst removes only the first header, wherever it sits; the comma check then drops
        // the separator left when the header came first.
        jsonData = jsonData.replaceFirst(fileNameRegex, "").trim()
        if (jsonData.startsWith(",")) {
            jsonData = jsonData.substring(1).trim()
        }

        // Set before the save is launched, so image frames handled after this header see the new
        // zone.
        zoneFileName = fileName.removeSuffix(".json")
        saveCollageSlideShowJson(jsonData)
    }

    /**
     * Same header handling as handleCollageSlideShowData; the JSON goes to the collage large text
     * zone.
     */
    private fun handleCollageLargeTextData(data: String) {
        var jsonData = data.trim()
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

        zoneFileName = fileName.removeSuffix(".json")
        saveCollageLargeTextJson(jsonData)
    }

    /**
     * Same header handling, for a token slideshow zone.
     */
    private fun handleTokenSlideShowData(data: String) {
        var jsonData = data.trim()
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

        zoneFileName = fileName.removeSuffix(".json")
        saveTokenSlideShowJson(jsonData)
    }

    /**
     * Unlike the other parsers, a missing header is not an error: the JSON goes to the shared
     * TokenLargeTextData.json file and zoneFileName is left unchanged.
     */
    private fun handleTokenLargeTextData(data: String) {
        var jsonData = data.trim()
        val fileNameRegex = """FILE_NAME\s*=\s*"([^"]+)"""".toRegex()
        val fileNameMatch = fileNameRegex.find(jsonData)
        val detectedFileName = fileNameMatch?.groupValues?.getOrNull(1)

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

    /**
     * Queued on frameIo behind the token frames and run under tokenIoMutex, so no token JSON write
     * overlaps the cleanup or the building of the token view. The mutex is held through the
     * main-thread action. While this coroutine waits for the main thread the lane is free, so
     * later frames that do not take the mutex may run, while token JSON writers wait.
     */
    private fun handleTokenEnd() {
        viewModelScope.launch(frameIo) {
            tokenIoMutex.withLock {

                // ================= FILE CLEANUP =================
                deleteAllFilesInFolder("LocoDigitalSignage/ContentManagement")
                deleteAllFilesInFolder("LocoDigitalSignage/SlideShow")
                deleteAllFilesInFolder("LocoDigitalSignage/CollageData")
                deleteAllFilesInFolder("LocoDigitalSignage/LoopVideos")
                deleteAllFilesInFolder("LocoDigitalSignage/LargeTextData")

                cancelScheduleCheckJob()

                // ================= UI UPDATE (MAIN THREAD) =================
                withContext(Dispatchers.Main) {
                    // The action receives this view model and is invoked at once, on the main
                    // thread.
                    HandleTokenEndAction(this@MainViewModel)()
                }
            }
        }
    }

    /**
     * Same as handleTokenEnd, but it reads token_data.json first and hands it to
     * HandleUpdateTokenEndAction; when the file cannot be read, the folders are still emptied and
     * nothing new is shown.
     */
    private fun handleUpdateTokenEnd() {
        viewModelScope.launch(frameIo) {
            tokenIoMutex.withLock {

                // ================= FILE CLEANUP =================
                deleteAllFilesInFolder("LocoDigitalSignage/ContentManagement")
                deleteAllFilesInFolder("LocoDigitalSignage/SlideShow")
                deleteAllFilesInFolder("LocoDigitalSignage/CollageData")
                deleteAllFilesInFolder("LocoDigitalSignage/LoopVideos")
                deleteAllFilesInFolder("LocoDigitalSignage/LargeTextData")

                cancelScheduleCheckJob()

                // Read persisted token data off-main
                val tokenData = AppHelper.readTokenDataJson(context)

                // ================= UI UPDATE (MAIN THREAD) =================
                tokenData?.let {
                    withContext(Dispatchers.Main) {
                        HandleUpdateTokenEndAction(this@MainViewModel, it)()
                    }
                }
            }
        }
    }

    /**
     * Chooses one kind of stored content in a fixed priority: image, video, YouTube URL, website
     * URL, document, loop video, slideshow, collage, token, large text, else the QR code. Only the
     * first item of each list is shown. Example: if ContentManagement holds an image and slideshow
     * files also exist, the image wins. All reads run on the caller's thread.
     */
    fun initContent() {
        val imageUris = AppHelper.getAllImages(context)
        val videoUris = AppHelper.getAllVideos(context)
        val loopVideoUris = AppHelper.getAllLoopVideos(context)
        val slideShowUris = AppHelper.getAllSlideShowImages(context)
        val slideShowData = AppHelper.readSlideShowJson(context)
        val collageData = AppHelper.readCollageDataJson(context)
        val tokenData = AppHelper.readTokenDataJson(context)
        val docUris = AppHelper.getAllDocuments(context)
        val youtubeUrls = AppHelper.getAllYouTubeURLs(context)
        val websiteUrls = AppHelper.getAllWebsiteURLs(context)
        val largeTextData = AppHelper.readLargeTextDataJson(context)


        _displayState.value = when {
            imageUris.isNotEmpty() -> DisplayState.Image(imageUris.first())
            videoUris.isNotEmpty() -> DisplayState.Video(videoUris.first())
            youtubeUrls.isNotEmpty() -> DisplayState.YouTubeUrl(youtubeUrls.first())
            websiteUrls.isNotEmpty() -> DisplayState.WebsiteUrl(websiteUrls.first())
            docUris.isNotEmpty() -> DisplayState.Document(docUris.first())
            loopVideoUris.isNotEmpty() -> DisplayState.Video(loopVideoUris.first(), isLoopVideo = true)
            // A slideshow needs both images and slideshow_data.json; images without the JSON fall
            // through to the later cases.
            slideShowUris.isNotEmpty() && slideShowData != null -> DisplayState.SlideShow(slideShowUris, slideShowData)
            collageData != null -> DisplayState.Collage(collageData)
            tokenData != null -> DisplayState.Token(tokenData)
            largeTextData != null -> DisplayState.LargeText(largeTextData)
            else -> DisplayState.QRCode(createQRCodeBitmap())
        }
        startBackgroundMusicIfAvailable()
    }

    /**
     * Falls back to the QR code when collage_data.json is missing or unreadable, whereas
     * viewTokenData below leaves the display unchanged in that case.
     */
    fun viewCollageData() {
        val collageData = AppHelper.readCollageDataJson(context)
        if (collageData == null) {
            _displayState.value = DisplayState.QRCode(createQRCodeBitmap())
            return
        }
        _displayState.value = DisplayState.Collage(collageData)
    }

    fun viewTokenData() {
        val tokenData = AppHelper.readTokenDataJson(context)
        tokenData?.let {
            _displayState.value = DisplayState.Token(it)
        }
    }

    /**
     * Shows the QR code with the RECONNECT status instead of ADD.
     */
    fun showReconnectQrCode() {
        _displayState.value = DisplayState.QRCode(createReconnectQRCodeBitmap())
    }

    /**
     * Resource URI of the bundled default_device drawable, shown after a reset.
     */
    private fun getDefaultDeviceImageUri(): Uri {
        return Uri.parse("android.resource://${context.packageName}/${R.drawable.default_device}")
    }

    /**
     * Returns the placeholder, with a toast, when Wi-Fi is off or no IP is known. Otherwise the
     * payload joins IP, DEFAULT_PORT, orientation, status, device id and device type with colons;
     * the status string brings its own colon. Example: portrait with isAddNew true gives
     * IP:8888:Vertical:ADD_NEW:UUID:TYPE.
     */
    fun createQRCodeBitmap(isAddNew: Boolean = false): Bitmap {
        if (!AppHelper.isWifiConnected(context)) {
            showToast("Please connect to Wi-Fi network")
            return generatePlaceholderQrBitmap()
        }

        val ipAddress = AppHelper.getIpAddress(context)
        if (ipAddress.isNullOrBlank()) {
            showToast("Unable to determine device IP")
            return generatePlaceholderQrBitmap()
        }

        val port = DEFAULT_PORT
        // Any orientation other than portrait, undefined included, is reported as Horizontal.
        val orientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "Vertical"
            Configuration.ORIENTATION_LANDSCAPE -> "Horizontal"
            else -> "Horizontal"
        }

        val deviceUuid = getDeviceUuid()
        val deviceType = AppHelper.getDeviceTypeName(context)

        val status = if (isAddNew) ":ADD_NEW" else ":ADD"
        val data = "${ipAddress}:$port:$orientation$status:$deviceUuid:$deviceType"

        Log.e("QR DATA : ", data)

        return generateQrCode(data) ?: generatePlaceholderQrBitmap()
    }


    /**
     * Same checks and payload shape as createQRCodeBitmap with RECONNECT as the status, for
     * example IP:8888:Horizontal:RECONNECT:UUID:TYPE in landscape.
     */
    fun createReconnectQRCodeBitmap(): Bitmap {
        if (!AppHelper.isWifiConnected(context)) {
            showToast("Please connect to Wi-Fi network")
            return generatePlaceholderQrBitmap()
        }

        val ipAddress = AppHelper.getIpAddress(context)
        if (ipAddress.isNullOrBlank()) {
            showToast("Unable to determine device IP")
            return generatePlaceholderQrBitmap()
        }

        val port = DEFAULT_PORT
        val orientation = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "Vertical"
            Configuration.ORIENTATION_LANDSCAPE -> "Horizontal"
            else -> "Horizontal"
        }

        val deviceUuid = getDeviceUuid()
        val deviceType = AppHelper.getDeviceTypeName(context)

        val data = "${ipAddress}:$port:$orientation:RECONNECT:$deviceUuid:$deviceType"

        Log.e("QR DATA : ", data)

        return generateQrCode(data) ?: generatePlaceholderQrBitmap()
    }

    /**
     * Gets a stable, unique device identifier.
     * First tries Android ID, and falls back to a persisted UUID if needed.
     */
    private fun getDeviceUuid(): String {
        // Try to get Android ID first
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // ANDROID_ID wins whenever it is non-blank, so the stored UUID below is read or created
        // only on devices without one.
        if (!androidId.isNullOrBlank()) {
            return androidId
        }
        
        // Fall back to persisted UUID if Android ID is unavailable
        val prefs = context.getSharedPreferences("device_identity", Context.MODE_PRIVATE)
        val persistedUuid = prefs.getString("device_uuid", null)
        if (!persistedUuid.isNullOrBlank()) {
            return persistedUuid
        }
        
        // Generate and persist a new UUID
        val newUuid = java.util.UUID.randomUUID().toString()
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a later call reads this UUID.
        prefs.edit().putString("device_uuid", newUuid).apply()
        return newUuid
    }

    /**
     * Encodes the text as a 600 by 600 QR matrix with a two-module quiet zone and renders it. Any
     * encoding failure, such as text too long for a QR code, returns null and the callers show the
     * placeholder.
     */
    private fun generateQrCode(data: String): Bitmap? {
        return try {
            val targetSize = QR_BITMAP_SIZE
            val hints = mapOf(
                EncodeHintType.MARGIN to 2
            )

            val bitMatrix = MultiFormatWriter().encode(
                data,
                BarcodeFormat.QR_CODE,
                targetSize,
                targetSize,
                hints
            )

            BarcodeEncoder().createBitmap(bitMatrix)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Light grey square with dark grey centred text; the y given to drawText is the baseline, so
     * the text sits just above the middle.
     */
    private fun generatePlaceholderQrBitmap(): Bitmap {
        val width = QR_BITMAP_SIZE
        val height = QR_BITMAP_SIZE
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val backgroundPaint = Paint().apply {
            color = android.graphics.Color.LTGRAY
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

        val textPaint = Paint().apply {
            color = android.graphics.Color.DKGRAY
            textSize = 32f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(
            "Connect to Wi-Fi",
            width / 2f,
            height / 2f,
            textPaint
        )

        return bitmap
    }

    /**
     * Shared path for single-item content. On an IO coroutine it stops schedule checking when a
     * schedule is showing, empties every content folder, writes exactly one of bytes, a copy of
     * tempFile or text (checked in that order), then calls onSuccess with the new file on the same
     * IO thread. Any failure, including no content at all, is logged with the kind of content and
     * onSuccess is skipped.
     */
    private fun saveContentWithCleanup(
        contentBytes: ByteArray? = null,
        tempFile: File? = null,
        contentText: String? = null,
        folderPath: String,
        fileName: String,
        onSuccess: (File) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                cancelScheduleCheckJob()
                // Emptying before the write leaves the new file as the only item in the content
                // folders, so initContent picks it after a restart.
                clearContentFolders()

                val folder = getOrCreateFolder(folderPath)
                val file = File(folder, fileName)

                when {
                    contentBytes != null -> file.outputStream().use { it.write(contentBytes) }
                    // overwrite replaces a file of the same name in the target folder.
                    tempFile != null -> tempFile.copyTo(file, overwrite = true)
                    contentText != null -> file.writeText(contentText)
                    else -> throw IllegalArgumentException("No content provided")
                }

                onSuccess(file)
            }.onFailure {
                val contentType =
                    if (contentBytes != null) "bytes" else if (tempFile != null) "file" else if (contentText != null) "text" else "unknown"
                Log.e("MainViewModel", "Failed to save $contentType content: $fileName", it)
            }
        }
    }

    /**
     * Named from the current time in milliseconds, as IMG_millis.png.
     */
    private fun saveImage(bytes: ByteArray) {
        val fileName = "IMG_${System.currentTimeMillis()}.png"
        saveContentWithCleanup(
            contentBytes = bytes,
            folderPath = "LocoDigitalSignage/ContentManagement",
            fileName = fileName
        ) { file ->
            _displayState.value = DisplayState.Image(file.toUri())
            Log.d("MainViewModel", "Image saved: ${file.absolutePath}")
        }
    }

    private fun saveVideo(tempFile: File) {
        val fileName = "VID_${System.currentTimeMillis()}.mp4"
        saveContentWithCleanup(
            tempFile = tempFile,
            folderPath = "LocoDigitalSignage/ContentManagement",
            fileName = fileName
        ) { file ->
            _displayState.value = DisplayState.Video(file.toUri())
            // The temp file is deleted only after the copy succeeded and the state was set.
            deleteTempFile(tempFile)
            Log.d("MainViewModel", "Video saved: ${file.absolutePath}")
        }
    }

    private fun saveDocument(tempFile: File) {
        // Keeps the sender's extension, so a temp file ending in .pdf is stored as DOC_millis.pdf.
        val fileName = "DOC_${System.currentTimeMillis()}.${tempFile.extension}"
        saveContentWithCleanup(
            tempFile = tempFile,
            folderPath = "LocoDigitalSignage/ContentManagement",
            fileName = fileName
        ) { file ->
            val documentUri = AppHelper.getFileUri(context, file)
            Log.d(
                "MainViewModel",
                "Document saved: ${file.absolutePath}, URI: $documentUri, extension: ${tempFile.extension}"
            )
            _displayState.value = DisplayState.Document(documentUri)
            deleteTempFile(tempFile)
        }
    }

    /**
     * The URL is stored as text so initContent finds it after a restart; the state is set from the
     * argument, not by reading the file back.
     */
    private fun saveYouTubeURL(url: String) {
        val fileName = "youtube_url_${System.currentTimeMillis()}.txt"
        saveContentWithCleanup(
            contentText = url,
            folderPath = "LocoDigitalSignage/ContentManagement",
            fileName = fileName
        ) {
            Log.d("MainViewModel", "YouTube URL saved: $url")
            _displayState.value = DisplayState.YouTubeUrl(url)
        }
    }

    private fun saveWebsiteURL(url: String) {
        val fileName = "website_url_${System.currentTimeMillis()}.txt"
        saveContentWithCleanup(
            contentText = url,
            folderPath = "LocoDigitalSignage/ContentManagement",
            fileName = fileName
        ) {
            Log.d("MainViewModel", "Website URL saved: $url")
            _displayState.value = DisplayState.WebsiteUrl(url)
        }
    }

    /**
     * Adds to the loop-video folder without emptying other content, which LOOP_VIDEO_START has
     * already done. The temp file is deleted right after the copy.
     */
    private fun saveVideoLoop(tempFile: File) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                cancelScheduleCheckJob()
                val folderPath = "LocoDigitalSignage/LoopVideos"
                val folder = getOrCreateFolder(folderPath)
                val fileName = "VID_${System.currentTimeMillis()}.mp4"
                val destFile = File(folder, fileName)

                tempFile.copyTo(destFile, overwrite = true)
                deleteTempFile(tempFile)

                // Example: after LOOP_VIDEO_START the first video leaves one file here and is
                // shown looping; the second makes two, and the display is left as it is.
                val loopVideoUris = folder.listFiles()
                    ?.filter { it.isFile }
                    ?.map { Uri.fromFile(it) } ?: emptyList()

                // Only a single loop video is shown directly
                if (loopVideoUris.size == 1) {
                    _displayState.value = DisplayState.Video(
                        loopVideoUris.first(),
                        true
                    )
                }

                Log.d("MainViewModel", "Loop video saved: ${destFile.absolutePath}")
            }.onFailure {
                Log.e("MainViewModel", "Failed to save loop video", it)
            }
        }
    }

    /**
     * Queued on frameIo, so it runs after the collage data frame and before COLLAGE_END; the
     * action gets the name and the temp file.
     */
    private fun saveCollageVideo(
        tempFile: File,
        fileName: String
    ) {
        viewModelScope.launch(frameIo) {
            // Nothing here catches errors; a failure is handled only if SaveCollageVideoAction
            // handles it.
            SaveCollageVideoAction(this@MainViewModel, fileName, tempFile)()
        }
    }

    /**
     * Queued on frameIo like the token JSON savers, but it does not take tokenIoMutex.
     */
    private fun saveTokenVideo(
        tempFile: File,
        fileName: String
    ) {
        viewModelScope.launch(frameIo) {
            SaveTokenVideoAction(this@MainViewModel, fileName, tempFile)()
        }
    }

    /**
     * Runs on the shared IO pool, not frameIo, and empties nothing: SLIDESHOW_DATA empties the
     * slideshow folder and SLIDESHOW_END empties the rest.
     */
    private fun saveSlideShowImage(bytes: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val folderPath = "LocoDigitalSignage/SlideShow"
                val folder = getOrCreateFolder(folderPath)
                val fileName = "IMG_${System.currentTimeMillis()}.png"
                val file = File(folder, fileName)

                file.outputStream().use { it.write(bytes) }
                Log.d("MainViewModel", "Slide show image saved: ${file.absolutePath}")
            }.onFailure {
                Log.e("MainViewModel", "Failed to save slide show image", it)
            }
        }
    }

    private fun saveCollageSlideShowImage(bytes: ByteArray) {
        // zoneFileName is read when the frame arrives, before a later frame names another zone.
        val zoneFileName = this.zoneFileName
        viewModelScope.launch(frameIo) {
            runCatching {
                // A blank zone, as before any header, drops the image with a warning.
                if (zoneFileName.isBlank()) {
                    Log.w("MainViewModel", "Cannot save collage slide show image: zoneFileName is blank")
                    return@launch
                }
                // Images and the zone JSON share one folder per zone, for example
                // CollageData/CollageSlideShow/zone1 holding zone1.json and IMG_millis.png files.
                val folderPath = "LocoDigitalSignage/CollageData/CollageSlideShow/$zoneFileName"
                val folder = getOrCreateFolder(folderPath)
                val fileName = "IMG_${System.currentTimeMillis()}.png"
                val file = File(folder, fileName)

                file.outputStream().use { it.write(bytes) }
                Log.d("MainViewModel", "Collage slide show image saved: ${file.absolutePath}")
            }.onFailure {
                Log.e("MainViewModel", "Failed to save collage slide show image", it)
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Save Collage Data
    private fun saveCollageLargeTextImage(bytes: ByteArray) {
        // Read the field once, when the frame arrives, so the blank check and the folder path use
        // the zone of this frame even if a later frame changes zoneFileName.
        val currentZoneFileName = zoneFileName
        viewModelScope.launch(frameIo) {
            try {
                if (currentZoneFileName.isBlank()) {
                    Log.w(TAG, "Cannot save collage slide show image: zoneFileName is blank")
                    return@launch
                }
                val folder = getOrCreateFolder("LocoDigitalSignage/CollageData/CollageLargeText/$currentZoneFileName")
                val file = File(folder, "IMG_${System.currentTimeMillis()}.png")
                FileOutputStream(file).use { it.write(bytes) }
                Log.d(TAG, "Collage large text image saved: ${file.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save collage large text  image", e)
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Save Token Data : The Slide Show Image

    private fun saveTokenSlideShowImage(bytes: ByteArray) {
        val currentZoneFileName = zoneFileName
        viewModelScope.launch(frameIo) {
            try {
                if (currentZoneFileName.isBlank()) {
                    Log.w(TAG, "Cannot save token slide show image: zoneFileName is blank")
                    return@launch
                }
                // Token slideshow images share the zone folder with the JSON written by
                // saveTokenSlideShowJson.
                val folder = getOrCreateFolder("LocoDigitalSignage/TokenData/TokenSlideShow/$currentZoneFileName")
                val file = File(folder, "IMG_${System.currentTimeMillis()}.png")
                FileOutputStream(file).use { it.write(bytes) }
                Log.d(TAG, "Token slide show image saved: ${file.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save token slide show image", e)
            }
        }
    }




    // ─────────────────────────────────────────────────────────────────────────────
    // Save Collage Data
    private fun saveCollageImage(bytes: ByteArray, fileName: String) {
        // Keeps the sender's file name, but resolveInFolder rejects a name that would land outside
        // CollageDataImage; its IllegalArgumentException is caught and logged below.
        viewModelScope.launch(frameIo) {
            try {
                val folder = getOrCreateFolder("LocoDigitalSignage/CollageData/CollageDataImage")
                val file = resolveInFolder(folder, fileName)
                FileOutputStream(file).use { it.write(bytes) }
                Log.d(TAG, "Collage image saved: ${file.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save collage image: $fileName", e)
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Save Large Text Data

   private  fun saveLargeTextImage(bytes: ByteArray, fileName: String) {
        // Same pattern as saveCollageImage, under LargeTextData/LargeTextMedia;
        // saveLargeTextDataJson empties LargeTextData, so these frames must come after its data
        // frame.
        viewModelScope.launch(frameIo) {
            try {
                val folder = getOrCreateFolder("LocoDigitalSignage/LargeTextData/LargeTextMedia")
                val file = resolveInFolder(folder, fileName)
                FileOutputStream(file).use { it.write(bytes) }
                Log.d(TAG, "Large Text image saved: ${file.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save Large Text image: $fileName", e)
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Save Token Data

  private  fun saveTokenImage(bytes: ByteArray, fileName: String) {
        // Same pattern for token media; saveTokenDataJson removes TokenMedia, so these frames must
        // come after TOKEN_DATA.
        viewModelScope.launch(frameIo) {
            try {
                val folder = getOrCreateFolder("LocoDigitalSignage/TokenData/TokenMedia")
                val file = resolveInFolder(folder, fileName)
                FileOutputStream(file).use { it.write(bytes) }
                Log.d(TAG, "Token image saved: ${file.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save Token image: $fileName", e)
            }
        }
    }


    /**
     * Canonical paths remove dot parts and resolve links, then the result must lie strictly below
     * the folder. Examples: photo.png resolves to folder/photo.png and passes; ../x.png fails, and
     * so does a single dot, which resolves to the folder itself and so lacks the trailing
     * separator.
     */
    private fun resolveInFolder(folder: File, fileName: String): File {
        val base = folder.canonicalFile
        val file = File(base, fileName).canonicalFile
        if (!file.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("File name resolves outside of folder: $fileName")
        }
        return file
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Slide Show Data
    private fun saveSlideShowJson(json: String) {
        // Starts a slideshow transfer: schedule checking stops if a schedule is showing, the
        // slideshow folder is emptied, and slideshow_data.json is written. The display waits for
        // SLIDESHOW_END.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                cancelScheduleCheckJob()
                deleteAllFilesInFolder("LocoDigitalSignage/SlideShow")
                val folder = getOrCreateFolder("LocoDigitalSignage/SlideShow")
                val file = File(folder, "slideshow_data.json")
                file.writeText(json)
                Log.d(TAG, "Slide show JSON saved: ${file.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save slide show JSON", e)
            }
        }
    }




    /**
     * Writes zone.json into the zone folder without emptying it; the wipe of CollageData by
     * saveCollageDataJson is what removes older zones.
     */
    private fun saveCollageSlideShowJson(json: String) {
        val zoneFileName = this.zoneFileName
        viewModelScope.launch(frameIo) {
            try {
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

    /**
     * Large text counterpart of saveCollageSlideShowJson, under CollageLargeText/zone.
     */
    private fun saveCollageLargeTextJson(json: String) {
        val zoneFileName = this.zoneFileName
        viewModelScope.launch(frameIo) {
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

    /**
     * Holds tokenIoMutex so it never overlaps saveTokenDataJson removing the token folders or an
     * END frame reading them. return@launch inside withLock still releases the mutex, because
     * withLock unlocks in a finally block.
     */
    private fun saveTokenSlideShowJson(json: String) {
        val zoneFileName = this.zoneFileName
        viewModelScope.launch(frameIo) {
            tokenIoMutex.withLock {
                try {
                    if (zoneFileName.isBlank()) {
                        Log.w(TAG, "Cannot save token slide show JSON: zoneFileName is blank")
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

    /**
     * First frame of a collage: empties CollageData, zones and images included, then writes
     * collage_data.json and shows the loading state until COLLAGE_END. Collage media and zone
     * frames must come after this one, and frameIo queues them behind it.
     */
    private fun saveCollageDataJson(json: String) {
        viewModelScope.launch(frameIo) {
            try {
                deleteAllFilesInFolder("LocoDigitalSignage/CollageData")
                cancelScheduleCheckJob()
                val folderPath = "LocoDigitalSignage/CollageData"
                val folder = getOrCreateFolder(folderPath)
                val file = File(folder, "collage_data.json")
                file.writeText(json)
                _displayState.value = DisplayState.CollageLoading
                Log.d(TAG, "Collage data JSON saved: ${file.absolutePath}")
            } catch (t: Throwable) {
                Log.e(TAG, "Failed to save collage data JSON", t)
            }
        }
    }

    /**
     * Begins a new token transfer under tokenIoMutex: token media, zone JSON and the previous
     * token_data.json are removed before the new file is written.
     */
    private fun saveTokenDataJson(json: String) {
        viewModelScope.launch(frameIo) {
            tokenIoMutex.withLock {
                try {
                    cancelScheduleCheckJob()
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
     * Overwrites only token_data.json and keeps the existing token media and zone files for
     * UPDATE_TOKEN_END to show.
     */
    private fun updateTokenDataJson(json: String) {
        viewModelScope.launch(frameIo) {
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
        File(tokenFolder, "token_data.json").delete()
    }

    // Ensure a value used as a file or folder name is a single path component
    private fun checkPathSegment(value: Any?) {
        // null is accepted. Otherwise the value's text must be one component: zone1 passes, while
        // a single dot, two dots, a/b, a backslash or a NUL character make require throw
        // IllegalArgumentException, which the callers' catch blocks log.
        val name = value?.toString() ?: return
        require(name != "." && name != ".." && !name.contains('/') && !name.contains('\\') && !name.contains('\u0000')) {
            "Invalid path segment: $name"
        }
    }

    // Parse schedule data
    private fun parseScheduleData(jsonString: String): ScheduleData {
        // The raw form carries selectedMedia and scheduleType as nested JSON, parsed a second time
        // here into typed values; a null top-level result or schedule type throws
        // IllegalArgumentException.
        val rawData = gson.fromJson(jsonString, ScheduleDataRaw::class.java)
            ?: throw IllegalArgumentException("Invalid schedule data JSON")

        // TypeToken keeps the List element type, which a plain class literal would lose to
        // erasure.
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
        // Order: remove AirbnbData if it is showing, parse, check fileName and id as path parts,
        // ask AppHelper.hasScheduleConflict, and reply YES or NO on the active socket. On a
        // conflict nothing is written and the schedule loop is restarted if it was stopped;
        // otherwise the schedule is stored as ScheduleData/fileName/id.json for the loop to pick
        // up.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Delete Airbnb data if it is shown
                if (isAirbnbShow) {
                    deleteAllFilesInFolder("LocoDigitalSignage/AirbnbData")
                    isAirbnbShow = false
                }

                val scheduleData = parseScheduleData(jsonString)
                // Both become path parts below, so they are checked before any folder is created.
                checkPathSegment(scheduleData.fileName)
                checkPathSegment(scheduleData.id)

                // Check for conflicts
                val activeSocket = socketHelper.getActiveSocket()
                val isAlreadyHaveSchedule = AppHelper.hasScheduleConflict(context,scheduleData)
                if (isAlreadyHaveSchedule) {
                    Log.w("MainViewModel", "Schedule conflict detected for ${scheduleData.title}")
                    socketHelper.sendMessage("ALREADY_HAVE_SCHEDULE_YES", activeSocket)
                    startScheduleCheckJob()
                    return@launch
                }

                socketHelper.sendMessage("ALREADY_HAVE_SCHEDULE_NO", activeSocket)

                // Save file
                val scheduleDataFolder = getOrCreateFolder("LocoDigitalSignage/ScheduleData/${scheduleData.fileName}")

                val dataFile = File(scheduleDataFolder, "${scheduleData.id}.json")
                // gson writes the parsed ScheduleData, not the received text, so fields
                // ScheduleData lacks are not stored.
                dataFile.writeText(gson.toJson(scheduleData))


                Log.d("MainViewModel", "Schedule data saved: ${dataFile.absolutePath}")

            } catch (e: Throwable) {
                Log.e("MainViewModel", "Failed to save schedule data", e)
            }
        }
    }

    // Save Airbnb data JSON
    private fun saveAirbnbDataJson(jsonString: String) {
        // Keeps a single entry: the whole AirbnbData tree, media included, is emptied before the
        // new JSON is written as AirbnbData/folderName/id.json, so media for the entry must be
        // saved after this. The received text is stored unchanged; gson parses it only to read
        // folderName and id.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                deleteAllFilesInFolder("LocoDigitalSignage/AirbnbData")
                val airbnbData = gson.fromJson(jsonString, AirbnbData::class.java)
                    ?: throw IllegalArgumentException("Invalid Airbnb data JSON")
                checkPathSegment(airbnbData.folderName)
                checkPathSegment(airbnbData.id)

                val dataFolder = getOrCreateFolder("LocoDigitalSignage/AirbnbData/${airbnbData.folderName}")
                val dataFile = File(dataFolder, "${airbnbData.id}.json")
                dataFile.writeText(jsonString)

            } catch (e: Throwable) {
                Log.e("MainViewModel", "Failed to saveAirbnbDataJson", e)
            }
        }
    }

    // Save large text data JSON
    private fun saveLargeTextDataJson(jsonString: String, withImage: Boolean = false) {
        // Empties LargeTextData, images included, and writes LargeTextData.json. Without images
        // the text is shown at once; with images the display waits for LARGE_TEXT_END_IMG.
        viewModelScope.launch(frameIo) {
            try {
                deleteAllFilesInFolder("LocoDigitalSignage/LargeTextData")
                val dataFolder = getOrCreateFolder("LocoDigitalSignage/LargeTextData")

                val dataFile = File(dataFolder, "LargeTextData.json")
                dataFile.writeText(jsonString)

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
        // With a zone the JSON goes to TokenLargeTextData/zone/zone.json, otherwise to
        // TokenLargeTextData/TokenLargeTextData.json. After the write, a token screen already
        // showing is refreshed on the main thread while the mutex is still held.
        viewModelScope.launch(frameIo) {
            tokenIoMutex.withLock {
                try {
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
    internal fun notifyTokenZoneContentUpdated() {
        // Does nothing unless a token view is showing. It re-reads token_data.json, keeping the
        // shown data if that fails, and flags a zone-only update. The timestamp makes the copy
        // differ from the current value; StateFlow skips a value equal to the current one, so
        // without it an unchanged file would not reach collectors.
        val current = _displayState.value
        if (current is DisplayState.Token) {
            val fresh = AppHelper.readTokenDataJson(context)
            val updatedToken = fresh ?: current.tokenData

            _displayState.value = current.copy(
                tokenData = updatedToken,
                isUpdate = true,
                refreshZoneContentOnly = true,
                zoneContentVersion = System.currentTimeMillis() // Use timestamp as zoneContentVersion
            )

        }
    }



    /**
     * Stores schedule media under the sender's name in ScheduleData/folderName/ScheduleMedia,
     * replacing a file of the same name; processScheduleMedia later matches entries to files by
     * name.
     */
    private fun saveScheduleImage(bytes: ByteArray, fileName: String, folderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
           try {
              val folder = getOrCreateFolder("$LOCALMEDIA_ROOT/$folderName/$LOCALMEDIA_SUBFOLDER")
               val outputFile = File(folder, fileName)
               
               // Delete if exists
               if (outputFile.exists()) {
                   outputFile.delete()
               }
               
               FileOutputStream(outputFile).use { output ->
                   output.write(bytes)
               }
               
               Log.d(TAG, "Schedule image saved: ${outputFile.absolutePath}")
           } catch (e: Throwable) {
               Log.e(TAG, "Failed to save schedule image: $fileName", e)
           }
        }
    }

    /**
     * The source file is copied and then deleted, and an existing target is replaced.
     */
    private fun saveScheduleVideo(file: File, fileName: String, folderName: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val folder = getOrCreateFolder("$LOCALMEDIA_ROOT/$folderName/$LOCALMEDIA_SUBFOLDER")
                val outputFile = File(folder, fileName)
                if (outputFile.exists()) outputFile.delete()

                file.copyTo(outputFile, overwrite = true)
                deleteTempFile(file)
                Log.d(TAG, "Schedule video saved: ${outputFile.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save schedule video: $fileName", e)
            }
        }
    }

    /**
     * Media for the AirbnbData entry, stored beside its JSON folder; a file of the same name is
     * replaced.
     */
    private fun saveAirbnbImage(bytes: ByteArray, fileName: String, folderName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val folder = getOrCreateFolder("$AIRBNB_ROOT/$folderName/$AIRBNB_MEDIA")
                val file = File(folder, fileName)
                if (file.exists()) file.delete()

                FileOutputStream(file).use { it.write(bytes) }
                Log.d(TAG, "Schedule image saved: ${file.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save schedule image: $fileName", e)
            }
        }
    }

    /**
     * Shows the newest stored AirbnbData entry once its check-in time is reached; with no entry,
     * the schedule loop is restarted if it was stopped.
     */
    private fun handleAirbnbEnd() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val airbnbData = loadAirbnbData()
                if (airbnbData != null) {
                    showAirbnbData(airbnbData)
                } else {
                    startScheduleCheckJob()
                    Log.w(TAG, "No Airbnb data found to display")
                }
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to handle Airbnb end", e)
            }
        }
    }

    /**
     * Picks the most recently modified folder under AIRBNB_ROOT and, inside it, the most recently
     * modified .json file in any letter case. A missing or empty folder, a read or parse error, or
     * a file that parses to null gives null.
     */
    private fun loadAirbnbData(): AirbnbData? {
        return try {
            val baseDir = File(AppHelper.getBaseDirectory(context), AIRBNB_ROOT)

            if (!baseDir.exists() || !baseDir.isDirectory) return null

            // Directories directly inside Airbnb Folder
            val directories = baseDir.listFiles { it.isDirectory } ?: return null
            if (directories.isEmpty()) return null

            // Always pick the most recently modified directory
            val latestDir = directories.maxByOrNull { it.lastModified() } ?: return null

            // All JSON files inside that directory
            val jsonFiles = latestDir.listFiles { file ->
                file.isFile && file.name.endsWith(".json", ignoreCase = true)
            }

            if (jsonFiles.isNullOrEmpty()) {
                Log.w(TAG, "No JSON files found in Airbnb folder: ${latestDir.name}")
                return null
            }

            // Get the most recently modified JSON
            val latestJson = jsonFiles.maxByOrNull { it.lastModified() } ?: return null

            // Parse JSON
            val json = latestJson.readText()
            val result = gson.fromJson(json, AirbnbData::class.java)

            Log.d(TAG, "Loaded Airbnb data from: ${latestJson.absolutePath}")
            result

        } catch (e: Throwable) {
            null
        }
    }


    /**
     * Only the time of day counts; the date in the text is parsed and then ignored. Example: a
     * check-in of 2:30 PM is 870 minutes into the day, so it is inactive at 14:29 (869) and active
     * from 14:30 until midnight, then inactive again until 14:30 on any later day.
     */
    private fun isCheckInTimeActive(checkInTimeString: String): Boolean {
        return try {
            // Normalize input: replace narrow no-break spaces and variable whitespace with regular spaces
            val normalizedInput = checkInTimeString
                .trim()
                .replace("\u00A0", " ") // Non-breaking space
                .replace("\u2009", " ") // Thin space
                .replace("\u202F", " ") // Narrow no-break space
            
            // Try multiple formats to handle variations
            val formats = listOf(
                SimpleDateFormat("dd/MM/yyyy, h:mm a", Locale.ENGLISH),
                SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.ENGLISH),
                SimpleDateFormat("dd/MM/yyyy,hh:mm a", Locale.ENGLISH),
                SimpleDateFormat("dd/MM/yyyy, h:m a", Locale.ENGLISH),
                SimpleDateFormat("dd/MM/yyyy,hh:m a", Locale.ENGLISH)
            )
            
            var checkInTime: Date? = null
            var matchedFormat: SimpleDateFormat? = null
            
            // Formats are tried in order with lenient parsing off, so out-of-range values fail
            // instead of rolling over; the first that parses wins, and the matched format is used
            // only for the log line.
            for (format in formats) {
                try {
                    format.isLenient = false
                    checkInTime = format.parse(normalizedInput)
                    if (checkInTime != null) {
                        matchedFormat = format
                        break
                    }
                } catch (e: Exception) {
                    // Not this format; try the next one
                }
            }
            
            if (checkInTime == null) {
                Log.e(TAG, "Failed to parse check-in time: $checkInTimeString (normalized: $normalizedInput)")
                return false
            }

            val currentTime = Calendar.getInstance()
            val currentTimeDate = currentTime.time

            val checkInCalendar = Calendar.getInstance().apply { time = checkInTime }

            val checkInHour = checkInCalendar.get(Calendar.HOUR_OF_DAY)
            val checkInMinute = checkInCalendar.get(Calendar.MINUTE)
            val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentTime.get(Calendar.MINUTE)

            // Compares minutes since midnight in the device's default time zone.
            val isActive = (currentHour * 60 + currentMinute) >= (checkInHour * 60 + checkInMinute)
            
            val currentTimeStr = matchedFormat?.format(currentTimeDate) ?: SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.ENGLISH).format(currentTimeDate)
            val checkInHourMin = String.format( "%02d:%02d", checkInHour, checkInMinute)
            val currentHourMin = String.format( "%02d:%02d", currentHour, currentMinute)

            Log.d(TAG, "Check-in time: $checkInTimeString ($checkInHourMin), Current time: $currentHourMin ($currentTimeStr), Is active: $isActive")

            isActive
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Empties the folder below the base directory but keeps the folder. A missing folder is a
     * no-op, files that fail to delete are passed over, and an exception is only logged, never
     * rethrown.
     */
    private fun deleteAllFilesInFolder(folderName: String) {
        try {
            val folder = File(AppHelper.getBaseDirectory(context), folderName)
            if (!folder.exists() || !folder.isDirectory) return
            folder.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteRecursively(file)
                } else {
                    file.delete()
                }
            }
            Log.d(TAG, "Deleted all files in folder: $folderName")
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to delete files in folder: $folderName", e)
        }
    }

    /**
     * Children first, because File.delete removes only empty directories; the directory itself
     * goes last.
     */
    private fun deleteRecursively(dir: File) {
        if (dir.isDirectory) {
            dir.listFiles()?.forEach { deleteRecursively(it) }
        }
        dir.delete()
    }

    /**
     * Returns the File even when mkdirs fails; a later write then throws inside the caller's try
     * and is logged.
     */
    fun getOrCreateFolder(folderPath: String): File {
        val folder = File(AppHelper.getBaseDirectory(context), folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    /**
     * Empties the six content folders; schedule, AirbnbData and music folders are left alone.
     */
    private fun clearContentFolders() {
        deleteAllFilesInFolder(DIRECTORY_CONTENT_MANAGEMENT)
        deleteAllFilesInFolder(DIRECTORY_SLIDESHOW)
        deleteAllFilesInFolder(DIRECTORY_COLLAGE)
        deleteAllFilesInFolder(DIRECTORY_LOOP_VIDEO)
        deleteAllFilesInFolder(DIRECTORY_LARGE_TEXT)
        deleteAllFilesInFolder(DIRECTORY_TOKEN)
    }

    fun deleteTempFile(file: File) {
        try {
            if (file.exists()) file.delete()
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to delete temp file: ${file.absolutePath}", e)
        }
    }

    /**
     * null cancels and forgets every job; a key cancels only that job, and an unknown key does
     * nothing.
     */
    fun stopSlideShow(key: String? = null) {
        if (key == null) {
           for ((_, job) in slideShowJobs) {
                job.cancel() }
            slideShowJobs.clear()
        } else {
            slideShowJobs.remove(key)?.cancel()
        }
    }

    /**
     * Called before new content is stored. It stops the loop only when a schedule or AirbnbData
     * entry is on screen, and wipes AirbnbData first when that was shown; when nothing scheduled
     * is showing, the loop keeps running so a schedule can still start.
     */
    fun cancelScheduleCheckJob() {
        if (isAirbnbShow == true) {
            deleteAllFilesInFolder("LocoDigitalSignage/AirbnbData")
        }
        if (isScheduleShow == true || isAirbnbShow == true) {
            scheduleCheckJob?.cancel()
            scheduleCheckJob = null
            isScheduleShow = false
            isAirbnbShow = false
            currentScheduleData = null
        }
    }

    /**
     * Deletes the folder of the schedule on screen, then shows the next active schedule, if there
     * is one, or restores the content from before schedules.
     */
    private fun handleScheduleEnd() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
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

    /**
     * On the main thread it puts back the saved state, or runs initContent when none was saved,
     * then makes sure the loop runs; startScheduleCheckJob returns at once when it already does,
     * as when this is called from the loop itself.
     */
    private fun restoreLastContentBeforeSchedule() {
        viewModelScope.launch(Dispatchers.Main) {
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
            startScheduleCheckJob()
        }
    }

    /**
     * Idempotent while a loop is running. The loop runs on the main dispatcher of viewModelScope
     * and aims at one check every 5000 ms: a check taking 1200 ms is followed by a 3800 ms delay,
     * one taking 6000 ms by none. Other exceptions are logged and the loop goes on.
     */
    private fun startScheduleCheckJob() {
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
        // One tick of the loop. It notes whether a schedule was showing and which one, clears both
        // flags, then decides: a stored AirbnbData entry comes first, an active schedule next, and
        // otherwise the content from before schedules returns. The flags are set again only by
        // displayScheduleContent or showAirbnbData, in coroutines they launch.
        val airbnbData = loadAirbnbData()
        val activeScheduleData = AppHelper.getActiveScheduleData(context)

        val wasShowingSchedule = isScheduleShow
        val previousScheduleData = currentScheduleData

        isScheduleShow = false
        isAirbnbShow = false

        when {
            // Case 1: Airbnb data exists - always show Airbnb (regardless of schedule state)
            airbnbData != null -> {
                isScheduleShow = false
                isAirbnbShow = false

                if (wasShowingSchedule && previousScheduleData != null) {
                    Log.d(
                        "MainViewModel",
                        "Airbnb takes priority, deleting schedule: ${previousScheduleData.title} (ID: ${previousScheduleData.id})"
                    )
                    deleteSchedule(previousScheduleData)
                    currentScheduleData = null
                }

                // Runs on every tick while an entry is stored; showAirbnbData checks the check-in
                // time, so the screen switches on the first tick after it is reached.
                showAirbnbData(airbnbData)
            }
            // Case 2: No Airbnb data, but schedule data exists and is currently active
            activeScheduleData != null -> {
                // The schedule folder is deleted only when a different schedule replaced it. The
                // same id on later ticks keeps its folder, and so does a weekly schedule, which
                // comes back on its next day.
                if (previousScheduleData != null && previousScheduleData.id != activeScheduleData.id) {
                    Log.d(
                        "MainViewModel",
                        "Previous schedule no longer active, deleting: ${previousScheduleData.title} (ID: ${previousScheduleData.id})"
                    )
                    if (!previousScheduleData.scheduleType.repeatWeekly) deleteSchedule(previousScheduleData)
                }
                // Called on every tick while the schedule stays active, so its media are resolved
                // and the state is set again each time.
                displayScheduleContent(activeScheduleData)
            }
            // Case 3: No active data (neither Airbnb nor active schedule)
            else -> {
                isScheduleShow = false
                isAirbnbShow = false

                // A restore happens only on the tick after a schedule was showing. Without this
                // guard, every idle tick would reset the display. A weekly schedule keeps its
                // folder for its next day. Without a saved state (the schedule began over the QR
                // screen) the restore initializes the content.
                if (wasShowingSchedule) {
                    if (previousScheduleData != null) {
                        Log.d(
                            "MainViewModel",
                            "Schedule no longer active, deleting: ${previousScheduleData.title} (ID: ${previousScheduleData.id})"
                        )
                        if (!previousScheduleData.scheduleType.repeatWeekly) deleteSchedule(previousScheduleData)
                        currentScheduleData = null
                    }

                    restoreLastContentBeforeSchedule()
                }
            }
        }
    }

    /**
     * Before the check-in time nothing changes and the flags stay false, so the next tick tries
     * again. Once it is reached, ShowAirbnbDataAction runs on the main thread on every call.
     */
    private fun showAirbnbData(airbnbData: AirbnbData) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (isCheckInTimeActive(airbnbData.checkInTime)) {
                    isScheduleShow = false
                    isAirbnbShow = true
                    Log.d(
                        "MainViewModel", "Check-in time is active, displaying Airbnb data"
                    )
                    viewModelScope.launch(Dispatchers.Main) {
                        ShowAirbnbDataAction(this@MainViewModel, airbnbData)()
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

    /**
     * Deletes the folder of whichever schedule AppHelper reports active now, through
     * deleteSchedule's IO coroutine.
     */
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

    /**
     * Deletes ScheduleData/fileName with its media in the background; the caller does not wait,
     * and a missing folder is ignored.
     */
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

    /**
     * Runs on the main thread. Selected media are resolved by name; a schedule without a selection
     * falls back to its folder's images, else its videos, and with neither the display is left
     * unchanged while the flags still mark a schedule as showing.
     */
    private fun displayScheduleContent(scheduleData: ScheduleData) {
        Log.e("DDDD", "" + Gson().toJson(scheduleData))
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val currentState = _displayState.value
                // The pre-schedule state is saved only on first entry (no schedule is current yet;
                // isScheduleShow is cleared on every tick), and only if none is held yet, so moving
                // from one schedule to the next never overwrites it. Empty and QRCode states are
                // never saved.
                if (currentScheduleData == null && !isAirbnbShow && lastDisplayStateBeforeSchedule == null && currentState !is DisplayState.Empty && currentState !is DisplayState.QRCode) {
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

    /**
     * One image is shown still; several become a slideshow timed in seconds. Example: an
     * imageChangeDuration of 5 gives 5, and a non-number gives 3.
     */
    private fun displayScheduleImages(scheduleData: ScheduleData, images: List<Uri>) {
        if (images.size == 1) {
            _displayState.value = DisplayState.Image(images.first())
        } else {
            val durationSeconds = scheduleData.imageChangeDuration.toLongOrNull() ?: 3L
            val slideShowData = createSlideShowData(scheduleData, durationSeconds, images)
            _displayState.value = DisplayState.SlideShow(images, slideShowData)
        }
    }


    
    /**
     * Several videos become a ScheduleMediaSequence whose duration is in milliseconds, unlike the
     * slideshow path: 5 becomes 5000, and null or a non-number falls back to
     * DEFAULT_IMAGE_DURATION_MS.
     */
    private fun displayScheduleVideos(scheduleData: ScheduleData, videos: List<Uri>) {
        if (videos.size == 1) {
            _displayState.value = DisplayState.Video(videos.first())
        } else {
            // Multiple videos - create mixed media sequence
            val mediaItems = videos.map { uri ->
                ScheduleMediaItem(uri, "video")
            }
            
            val imageDuration = scheduleData.imageChangeDuration?.toLongOrNull()?.times(1000)
                ?: DEFAULT_IMAGE_DURATION_MS
            
            _displayState.value = DisplayState.ScheduleMediaSequence(
                mediaItems = mediaItems,
                imageChangeDuration = imageDuration,
                scheduleId = scheduleData.id
            )
        }
        
    }
    
    /**
     * Returns the first URI in list order that matches, first by its last path part ignoring case,
     * then by the name appearing anywhere in the URI text. Example: clip.mp4 matches a URI ending
     * in ScheduleMedia/Clip.MP4 by name. null when nothing matches.
     */
    private fun findUriByFileName(uris: List<Uri>, fileName: String): Uri? {
        for (uri in uris) {
            try {
                // Method 1: Try to get filename from URI using File
                val file = File(uri.path ?: "")
                if (file.name.equals(fileName, ignoreCase = true)) {
                    return uri
                }
                
                // Method 2: Try to extract filename from URI string
                val uriString = uri.toString()
                if (uriString.contains(fileName, ignoreCase = true)) {
                    return uri
                }
            } catch (e: Exception) {
                // If URI can't be converted to File, check the URI path directly
                val uriString = uri.toString()
                if (uriString.contains(fileName, ignoreCase = true)) {
                    return uri
                }
            }
        }
        return null
    }
    
    /**
     * Walks selectedMedia in order, maps each entry's base name to a local URI of its kind, and
     * skips unknown types or missing files. Mixed images and videos, or two or more videos, give a
     * ScheduleMediaSequence in selection order; images alone go to displayScheduleImages; one
     * video plays alone; nothing matched leaves the display unchanged. Example: image, video,
     * image gives a three-item sequence in that order.
     */
    private fun processScheduleMedia(scheduleData: ScheduleData) {
        // Collect all media files for this schedule
        val scheduleMediaList = mutableListOf<ScheduleMediaItem>()
        val scheduleImages = mutableListOf<Uri>()
        val scheduleVideos = mutableListOf<Uri>()
        
        val localImages = AppHelper.getScheduleImages(context, scheduleData.fileName)
        val localVideos = AppHelper.getScheduleVideos(context, scheduleData.fileName)
        
        scheduleData.selectedMedia.forEach { mediaItem ->
            // Safe file name extraction
            val fileName = File(mediaItem.value).name
            val mediaType = mediaItem.mediaType.lowercase()
            Log.e("RRRR","2")
            Log.e("RRRR",mediaType)
            when (mediaType) {
                "image" -> {
                    // Try to find image by file name
                    val imageUri = findUriByFileName(localImages, fileName)
                    if (imageUri != null) {
                        scheduleImages.add(imageUri)
                        scheduleMediaList.add(ScheduleMediaItem(imageUri, "image"))
                    } else {
                        Log.w(TAG, "Schedule image not found: $fileName")
                    }
                }
                "video" -> {
                    // Try to find video by file name
                    val videoUri = findUriByFileName(localVideos, fileName)
                    if (videoUri != null) {
                        scheduleVideos.add(videoUri)
                        scheduleMediaList.add(ScheduleMediaItem(videoUri, "video"))
                    } else {
                        Log.w(TAG, "Schedule video not found: $fileName")
                    }
                }
            }
        }
        
        when {
            // Multiple mixed media (both images and videos)
            scheduleImages.isNotEmpty() && scheduleVideos.isNotEmpty() -> {
                val imageDuration = scheduleData.imageChangeDuration?.toLongOrNull()?.times(1000)
                    ?: DEFAULT_IMAGE_DURATION_MS
                
                _displayState.value = DisplayState.ScheduleMediaSequence(
                    mediaItems = scheduleMediaList,
                    imageChangeDuration = imageDuration,
                    scheduleId = scheduleData.id
                )
            }
            // Multiple videos only
            scheduleVideos.size > 1 -> {
                val imageDuration = scheduleData.imageChangeDuration?.toLongOrNull()?.times(1000)
                    ?: DEFAULT_IMAGE_DURATION_MS
                
                _displayState.value = DisplayState.ScheduleMediaSequence(
                    mediaItems = scheduleMediaList,
                    imageChangeDuration = imageDuration,
                    scheduleId = scheduleData.id
                )
            }
            // Images only
            scheduleImages.isNotEmpty() -> displayScheduleImages(scheduleData, scheduleImages)
            // Single video only
            scheduleVideos.isNotEmpty() -> _displayState.value = DisplayState.Video(
                scheduleVideos.first()
            )
        }
        
    }
    
    
    /**
     * ip and backgroundColor are left empty, auto-slide is on and default music off; the images
     * are passed as URI strings.
     */
    private fun createSlideShowData(
        scheduleData: ScheduleData,
        imageDuration: Long,
        scheduleImages: List<Uri>
    ): SlideShowData {
        // The duration is passed in seconds, converted to text, as SlideShowFragment reads it.
        return SlideShowData(
            id = scheduleData.id,
            title = scheduleData.title,
            ip = "",
            backgroundColor = "",
            duration = imageDuration.toString(),
            folderName = scheduleData.fileName,
            animation = scheduleData.imageChangeAnimation,
            isAutoSlide = true,
            isDefaultMusic = false,
            images = scheduleImages.map { it.toString() }
        )
    }
    
    /**
     * Posted to the main thread because callers run on any thread, including the heartbeat's IO
     * thread through createQRCodeBitmap.
     */
    private fun showToast(message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
    
    // ====================================
    // HEARTBEAT METHODS
    // ====================================
    
    private fun startHeartbeatJob() {
        // Waits the full interval after each call, so the period is the call time plus 10 s: a
        // call taking 2 s gives a beat every 12 s. Any failure is logged and the loop continues.
        if (heartbeatJob?.isActive == true) return
        
        heartbeatJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    sendHeartbeat()
                } catch (t: Throwable) {
                    Log.e(TAG, "Heartbeat API call failed", t)
                }
                delay(HEARTBEAT_INTERVAL_MS)
            }
        }
    }

    /**
     * Builds the request from the device id, screen width in pixels, Wi-Fi name and IP;
     * orientation and isDeviceVertical are both 1 in portrait and 0 otherwise. The call suspends
     * on the IO thread, and the only reaction to the answer is the switch to the QR code screen.
     */
    private suspend fun sendHeartbeat() {
        val deviceUUID = getDeviceUuid()
        val devicePixel = context.resources.displayMetrics.widthPixels.toString()
        val wifiName = getWifiSsid()
        val ipAddress = AppHelper.getIpAddress(context) ?: ""
        val isPortrait =
            context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val orientation = if (isPortrait) "1" else "0"
        val isVertical = if (isPortrait) "1" else "0"
        val appVersion = BuildConfig.VERSION_NAME
        val requestBody = HeartbeatRequest(
            screenUuid = deviceUUID,
            orientation = orientation,
            resolution = devicePixel,
            wifiSsid = wifiName,
            ip = ipAddress,
            port = HEARTBEAT_PORT.toString(),
            isDeviceVertical = isVertical,
            appVersion = appVersion
        )

        Log.d(TAG, "Heartbeat Request -> $requestBody")

        // An exception from the call propagates to the catch in startHeartbeatJob.
        val response = HeartbeatRetrofitProvider.heartbeatApi.sendHeartbeat(requestBody)
        val bodyResponse = response.body()
        Log.d(
            TAG,
            "Heartbeat Response -> code=${response.code()}, message=${response.message()}, successful=${response.isSuccessful}, body=${bodyResponse?.status}:${bodyResponse?.message}"
        )

        // REQUIREMENT:
        // If heartbeat API returns HTTP 200 with
        // {"status":false,"message":"Screen not found"}
        // then show ONLY the existing QR code screen and remove locally saved schedule data.
        if (shouldShowQrFromHeartbeat(response.isSuccessful, bodyResponse)) {
            showQrCodeIfNotAlreadyVisible()
            return
        }

        if (!response.isSuccessful) {
            Log.e(TAG, "Heartbeat unsuccessful: ${response.code()}")
        }
    }

    /**
     * All three must hold: HTTP success, status false and the message Screen not found in any
     * letter case. A missing body, a 404 or status true gives false.
     */
    private fun shouldShowQrFromHeartbeat(
        isHttpSuccess: Boolean,
        heartbeatBody: HeartbeatResponse?
    ): Boolean {
        return isHttpSuccess &&
                heartbeatBody?.status == false &&
                heartbeatBody?.message.equals("Screen not found", ignoreCase = true)
    }

    /**
     * Runs on the heartbeat's IO thread. Returning early while a QR code is already shown keeps
     * later heartbeats from wiping and redrawing every 10 seconds; otherwise everything under
     * LocoDigitalSignage is deleted before the new QR code is set.
     */
    private fun showQrCodeIfNotAlreadyVisible() {
        val currentState = _displayState.value
        if (currentState is DisplayState.QRCode) {
            Log.d(TAG, "QR code screen already visible, skipping duplicate update")
            return
        }

        Log.w(TAG, "Screen not found from heartbeat. Switching to QR code screen")
        clearLocoDigitalSignageFolderData()
        _displayState.value = DisplayState.QRCode(createQRCodeBitmap())
    }

    /**
     * Deletes every child of LocoDigitalSignage but keeps the folder itself; a missing folder is a
     * no-op and errors are only logged.
     */
    private fun clearLocoDigitalSignageFolderData() {
        try {
            val dataFolder = File(AppHelper.getBaseDirectory(context), "LocoDigitalSignage")
            if (!dataFolder.exists() || !dataFolder.isDirectory) {
                return
            }

            dataFolder.listFiles()?.forEach { file ->
                deleteRecursively(file)
            }
            Log.d(TAG, "Cleared folder data: ${dataFolder.absolutePath}")
        } catch (t: Throwable) {
            Log.e(TAG, "Failed to clear folder data: LocoDigitalSignage", t)
        }
    }

    /**
     * The SSID comes back wrapped in quotes, which are removed, so "Lobby" in quotes gives Lobby.
     * A blank value, the text unknown ssid in angle brackets, or any error gives an empty string.
     */
    private fun getWifiSsid(): String {
        return try {
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            val ssid = connectionInfo?.ssid
                ?.removePrefix("\"")
                ?.removeSuffix("\"")
            if (ssid.isNullOrBlank() || ssid == "<unknown ssid>") "" else ssid
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Stops what this instance started: slideshow jobs, music, both loops and the socket helper.
     * viewModelScope cancels its coroutines on clear anyway, but the socket helper is stopped only
     * here.
     */
    override fun onCleared() {
        super.onCleared()
        stopSlideShow()
        stopBackgroundMusic()
        scheduleCheckJob?.cancel()
        heartbeatJob?.cancel()
        heartbeatJob = null
        scheduleCheckJob = null
        socketHelper.stop()
        Log.d(TAG, "ViewModel cleared")
    }
}
