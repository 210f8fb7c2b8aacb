package com.elmero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use
import kotlin.io.writeText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    companion object {
        private const val TAG = "MainViewModel"
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Save Collage Data
    private var zoneFileName: String = "" // To store the zone filename for path

    /**
     * Returns as soon as the write is launched. Failures are logged and never reported back to the
     * caller.
     */
    private fun saveCollageLargeTextImage(bytes: ByteArray) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Read the field once so the blank check and the folder path use the same value,
                // even if zoneFileName changes while this IO coroutine runs.
                val currentZoneFileName = zoneFileName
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
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val currentZoneFileName = zoneFileName
                if (currentZoneFileName.isBlank()) {
                    Log.w(TAG, "Cannot save token slide show image: zoneFileName is blank")
                    return@launch
                }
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
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val folder = getOrCreateFolder("LocoDigitalSignage/CollageData/CollageDataImage")
                val file = resolveInFolder(folder, fileName)
                // FileOutputStream truncates, so saving an existing fileName replaces it. use
                // closes the stream even if write throws.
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
        viewModelScope.launch(Dispatchers.IO) {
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
        viewModelScope.launch(Dispatchers.IO) {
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
     * Both paths are canonicalized first, so "..", "." and symlinks are resolved before the check.
     * Requiring the separator after the base rejects a sibling such as "CollageDataImage2" and a
     * name that resolves to the folder itself, such as "" or ".".
     */
    private fun resolveInFolder(folder: File, fileName: String): File {
        val base = folder.canonicalFile
        val file = File(base, fileName).canonicalFile
        if (!file.path.startsWith(base.path + File.separator)) {
            // Callers catch this and only log it, so a rejected name leaves no file written.
            throw IllegalArgumentException("File name resolves outside of folder: $fileName")
        }
        return file
    }

    // ─────────────────────────────────────────────────────────────────────────────
    // Slide Show Data
    private fun saveSlideShowJson(json: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The schedule check job is cancelled before the folder is cleared and rewritten.
                cancelScheduleCheckJob()
                // After this clear, a failure in writeText leaves no earlier slideshow_data.json
                // to fall back on.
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






}
