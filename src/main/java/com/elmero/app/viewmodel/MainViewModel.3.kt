package com.elmero.app.viewmodel

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.elmero.app.R
import com.elmero.app.model.DisplayState
import com.elmero.app.utils.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MainViewModel : ViewModel() {
    companion object

    private lateinit var activity: Activity
    private lateinit var context: Context

    // ================= DISPLAY STATE =================

    internal lateinit var _displayState: MutableStateFlow<DisplayState>

    private lateinit var tokenIoMutex: Mutex

    private fun handleTokenEnd() {
        viewModelScope.launch(Dispatchers.IO) {
            // The lock serializes this handler with handleUpdateTokenEnd, so one run's deletions,
            // job cancel and screen switch all finish before the other run starts deleting.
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
                    // This still runs inside the lock, so a queued token handler cannot start
                    // clearing folders until this main-thread update has returned.
                    tokenEndOnMain(this@MainViewModel)
                }
            }
        }
    }

    private fun handleUpdateTokenEnd() {
        viewModelScope.launch(Dispatchers.IO) {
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
                    // The switch to the main thread happens only when token data was read. If it
                    // is null, the folders are still cleared and the job cancelled, but the screen
                    // is left as it was.
                    withContext(Dispatchers.Main) {
                        updateTokenEndOnMain(this@MainViewModel, it)
                    }
                }
            }
        }
    }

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


        // The first non-empty source in this order wins. A single stored image outranks everything
        // else, and a slideshow needs both its images and its data. When nothing is stored, the
        // pairing QR code is shown. All sources are read before the choice is made, even those
        // that lose.
        _displayState.value = when {
            imageUris.isNotEmpty() -> DisplayState.Image(imageUris.first())
            videoUris.isNotEmpty() -> DisplayState.Video(videoUris.first())
            youtubeUrls.isNotEmpty() -> DisplayState.YouTubeUrl(youtubeUrls.first())
            websiteUrls.isNotEmpty() -> DisplayState.WebsiteUrl(websiteUrls.first())
            docUris.isNotEmpty() -> DisplayState.Document(docUris.first())
            loopVideoUris.isNotEmpty() -> DisplayState.Video(loopVideoUris.first(), isLoopVideo = true)
            slideShowUris.isNotEmpty() && slideShowData != null -> DisplayState.SlideShow(slideShowUris, slideShowData)
            collageData != null -> DisplayState.Collage(collageData)
            tokenData != null -> DisplayState.Token(tokenData)
            largeTextData != null -> DisplayState.LargeText(largeTextData)
            else -> DisplayState.QRCode(createQRCodeBitmap())
        }
        // Music is started whatever state was chosen, including the QR fallback.
        startBackgroundMusicIfAvailable()
    }

    fun viewCollageData() {
        val collageData = AppHelper.readCollageDataJson(context)
        // Missing collage data replaces the screen with the pairing QR code, whereas viewTokenData
        // leaves the current state untouched when its data is null.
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

    fun showReconnectQrCode() {
        _displayState.value = DisplayState.QRCode(createReconnectQRCodeBitmap())
    }

    private fun getDefaultDeviceImageUri(): Uri {
        return Uri.parse("android.resource://${context.packageName}/${R.drawable.default_device}")
    }

    fun createQRCodeBitmap(isAddNew: Boolean = false): Bitmap {
        // Neither a missing Wi-Fi link nor a missing IP throws. Each shows a toast and returns the
        // grey placeholder instead.
        if (!AppHelper.isWifiConnected(activity)) {
            showToast("Please connect to Wi-Fi network")
            return generatePlaceholderQrBitmap()
        }

        val ipAddress = AppHelper.getIpAddress(activity)
        if (ipAddress.isNullOrBlank()) {
            showToast("Unable to determine device IP")
            return generatePlaceholderQrBitmap()
        }

        val port = 8888
        // Any value other than portrait, including undefined or square, is reported as Horizontal.
        val orientation = when (activity.resources.configuration.orientation) {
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


    fun createReconnectQRCodeBitmap(): Bitmap {
        if (!AppHelper.isWifiConnected(activity)) {
            showToast("Please connect to Wi-Fi network")
            return generatePlaceholderQrBitmap()
        }

        val ipAddress = AppHelper.getIpAddress(activity)
        if (ipAddress.isNullOrBlank()) {
            showToast("Unable to determine device IP")
            return generatePlaceholderQrBitmap()
        }

        val port = 8888
        val orientation = when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "Vertical"
            Configuration.ORIENTATION_LANDSCAPE -> "Horizontal"
            else -> "Horizontal"
        }

        val deviceUuid = getDeviceUuid()
        val deviceType = AppHelper.getDeviceTypeName(context)

        // This uses the same field layout as createQRCodeBitmap, with the status fixed to
        // RECONNECT.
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
        val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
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
        // apply() writes to disk asynchronously, but the in-memory preferences are updated at
        // once. Later calls in this process therefore read back the same UUID.
        prefs.edit().putString("device_uuid", newUuid).apply()
        return newUuid
    }

    private fun generateQrCode(data: String): Bitmap? {
        // Any Throwable, including Errors, becomes null, so callers always get a bitmap by
        // substituting the placeholder.
        return try {
            // 600 px matches the placeholder size, so the display slot is the same whichever
            // bitmap is returned. MARGIN 2 sets a two-module quiet zone.
            val targetSize = 600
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
     * The same bitmap is returned for no Wi-Fi, no IP and a failed encode, so its text does not
     * vary with the cause.
     */
    private fun generatePlaceholderQrBitmap(): Bitmap {
        val width = 600
        val height = 600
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
        // The y value is the text baseline, so the label sits slightly above the vertical centre.
        canvas.drawText(
            "Connect to Wi-Fi",
            width / 2f,
            height / 2f,
            textPaint
        )

        return bitmap
    }

}
