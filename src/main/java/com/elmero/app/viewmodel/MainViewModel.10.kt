package com.elmero.app.viewmodel

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.net.wifi.WifiManager
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmero.app.model.DisplayState
import com.elmero.app.model.HeartbeatRequest
import com.elmero.app.model.HeartbeatResponse
import com.elmero.app.model.ScheduleData
import com.elmero.app.model.ScheduleMediaItem
import com.elmero.app.model.SlideShowData
import com.elmero.app.network.HeartbeatRetrofitProvider
import com.elmero.app.utils.AppHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainViewModel(
    private val context: Context,
    private val activity: Activity
) : ViewModel() {
    
    companion object {
        private const val TAG = "MainViewModel"
        private const val HEARTBEAT_INTERVAL_MS = 10_000L
        private const val DEFAULT_IMAGE_DURATION_MS = 3000L
    }
    
    // UI State
    private val _displayState = MutableStateFlow<DisplayState>(DisplayState.Idle)
    
    private var heartbeatJob: Job? = null
    private var scheduleCheckJob: Job? = null
    
    /**
     * A single video gets the plain Video state; any other count, including an empty list, becomes
     * a sequence, so an empty list yields an empty sequence.
     */
    private fun displayScheduleVideos(scheduleData: ScheduleData, videos: List<Uri>) {
        if (videos.size == 1) {
            _displayState.value = DisplayState.Video(videos.first())
        } else {
            // Multiple videos - create mixed media sequence
            val mediaItems = videos.map { uri ->
                ScheduleMediaItem(uri, "video")
            }
            
            // imageChangeDuration is read as whole seconds: "5" becomes 5000 ms, while null or
            // non-numeric text falls back to 3000 ms.
            val imageDuration = scheduleData.imageChangeDuration?.toLongOrNull()?.times(1000)
                ?: DEFAULT_IMAGE_DURATION_MS
            
            _displayState.value = DisplayState.ScheduleMediaSequence(
                mediaItems = mediaItems,
                imageDurationMs = imageDuration,
                scheduleId = scheduleData.id
            )
        }
        
    }
    
    /**
     * The first URI that matches wins. A match is either an exact file name, ignoring case, or the
     * name appearing anywhere in the URI string.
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
     * Media is matched by file name against local copies in the schedule's folder. Items with no
     * local match, or a type other than image or video, are logged or skipped. If nothing matches,
     * the display state is left unchanged.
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
            // Lowercased so types such as "Image" or "VIDEO" still match the branches below.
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
                    imageDurationMs = imageDuration,
                    scheduleId = scheduleData.id
                )
            }
            // Multiple videos only
            scheduleVideos.size > 1 -> {
                val imageDuration = scheduleData.imageChangeDuration?.toLongOrNull()?.times(1000)
                    ?: DEFAULT_IMAGE_DURATION_MS
                
                _displayState.value = DisplayState.ScheduleMediaSequence(
                    mediaItems = scheduleMediaList,
                    imageDurationMs = imageDuration,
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
    
    
    private fun createSlideShowData(
        scheduleData: ScheduleData,
        imageDuration: Long,
        scheduleImages: List<Uri>
    ): SlideShowData {
        // imageChangeDuration is passed as a millisecond count converted to text, not as seconds.
        return SlideShowData(
            id = scheduleData.id,
            title = scheduleData.title,
            startDate = "",
            endDate = "",
            imageChangeDuration = imageDuration.toString(),
            volume = scheduleData.fileName,
            animation = scheduleData.imageChangeAnimation,
            isLooping = true,
            isAutoPlay = false,
            images = scheduleImages.map { it.toString() }
        )
    }
    
    private fun showToast(message: String) {
        // Toast must be shown on the main thread, and callers may be running on the IO dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
    
    // ====================================
    // HEARTBEAT METHODS
    // ====================================
    
    private fun startHeartbeatJob() {
        // This guard keeps repeated calls from starting a second heartbeat loop.
        if (heartbeatJob?.isActive == true) return
        
        heartbeatJob = viewModelScope.launch(Dispatchers.IO) {
            // A failed call is logged and the loop continues. If cancellation is caught here,
            // delay throws again because the job is no longer active.
            while (isActive) {
                try {
                    sendHeartbeat()
                } catch (t: Throwable) {
                    Log.e(TAG, "Heartbeat API call failed", t)
                }
                // The wait starts after each call returns, so the gap between calls is 10 s plus
                // the call's own duration.
                delay(HEARTBEAT_INTERVAL_MS)
            }
        }
    }

    private suspend fun sendHeartbeat() {
        val deviceUUID = getDeviceUuid()
        // Only the screen width in pixels is reported.
        val devicePixel = context.resources.displayMetrics.widthPixels.toString()
        val WIFIName = getWifiSsid()
        val ipAddress = AppHelper.getIpAddress(activity) ?: ""
        val isPortrait =
            activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val orientation = if (isPortrait) "1" else "0"
        val isVertical = if (isPortrait) "1" else "0"
        val appVersion = "1.0.9"
        val requestBody = HeartbeatRequest(
            uuid = deviceUUID,
            orientation = orientation,
            devicePixel = devicePixel,
            WIFIName = WIFIName,
            IPAddress = ipAddress,
            AndroidVersion = "8888",
            isVertical = isVertical,
            version = appVersion
        )

        Log.d(TAG, "Heartbeat Request -> $requestBody")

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

    private fun shouldShowQrFromHeartbeat(
        isHttpSuccess: Boolean,
        heartbeatBody: HeartbeatResponse?
    ): Boolean {
        // A null body or a null status never triggers the QR screen; status must be exactly false
        // and the message must match, ignoring case.
        return isHttpSuccess &&
                heartbeatBody?.status == false &&
                heartbeatBody?.message.equals("Screen not found", ignoreCase = true)
    }

    private fun showQrCodeIfNotAlreadyVisible() {
        val currentState = _displayState.value
        // Heartbeats repeat every 10 s, so this check stops local data from being wiped again on
        // every "Screen not found" reply.
        if (currentState is DisplayState.QRCode) {
            Log.d(TAG, "QR code screen already visible, skipping duplicate update")
            return
        }

        Log.w(TAG, "Screen not found from heartbeat. Switching to QR code screen")
        // Local data is cleared before the state changes. A failure while clearing is only logged,
        // so the QR screen is still shown.
        clearLocoDigitalSignageFolderData()
        _displayState.value = DisplayState.QRCode(createQRCodeBitmap())
    }

    private fun clearLocoDigitalSignageFolderData() {
        try {
            val dataFolder = File(AppHelper.getBaseDirectory(context), "LocoDigitalSignage")
            if (!dataFolder.exists() || !dataFolder.isDirectory) {
                return
            }

            // Only the folder's contents are removed; the folder itself stays. A null listing
            // deletes nothing.
            dataFolder.listFiles()?.forEach { file ->
                deleteRecursively(file)
            }
            Log.d(TAG, "Cleared folder data: ${dataFolder.absolutePath}")
        } catch (t: Throwable) {
            Log.e(TAG, "Failed to clear folder data: LocoDigitalSignage", t)
        }
    }

    private fun getWifiSsid(): String {
        return try {
            val wifiManager =
                activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            // Android returns the SSID wrapped in quotes, or "<unknown ssid>" when it cannot be
            // read; both cases, and any exception, produce an empty string.
            val ssid = connectionInfo?.ssid
                ?.removePrefix("\"")
                ?.removeSuffix("\"")
            if (ssid.isNullOrBlank() || ssid == "<unknown ssid>") "" else ssid
        } catch (t: Throwable) {
            ""
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopSlideShow()
        stopBackgroundMusic()
        // The jobs are cancelled and then nulled, so a later start check sees no active job.
        scheduleCheckJob?.cancel()
        heartbeatJob?.cancel()
        heartbeatJob = null
        scheduleCheckJob = null
        socketHelper.stop()
        Log.d(TAG, "ViewModel cleared")
    }
}
