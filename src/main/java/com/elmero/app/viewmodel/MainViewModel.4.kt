package com.elmero.app.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmero.app.model.DisplayState
import com.elmero.app.utils.AppHelper
import com.elmero.app.utils.toUri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the current display state and the zone name used for collage slide show images; every
 * saver writes its files on the IO dispatcher.
 */
class MainViewModel(private val context: Context) : ViewModel() {

    private val _displayState = MutableStateFlow<DisplayState>(DisplayState.Empty)
    /**
     * Blank until set; while blank, collage slide show images are dropped with a warning.
     */
    private var zoneFileName: String = ""

    /**
     * Give exactly one content source; if more than one is set, bytes win over tempFile, which
     * wins over text. Failures are logged and never rethrown, so the display state is left
     * unchanged.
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
                // Runs before the write, so the cleanup cannot remove the file saved below.
                cancelScheduleCheckJob()
                clearContentFolders()

                val folder = getOrCreateFolder(folderPath)
                val file = File(folder, fileName)

                when {
                    contentBytes != null -> file.outputStream().use { it.write(contentBytes) }
                    tempFile != null -> tempFile.copyTo(file, overwrite = true)
                    contentText != null -> file.writeText(contentText)
                    else -> throw IllegalArgumentException("No content provided")
                }

                // Called on the IO thread and inside runCatching, so an exception thrown here is
                // logged as a failed save.
                onSuccess(file)
            }.onFailure {
                // Same precedence as the when above, so the label names the source that was
                // actually used.
                val contentType =
                    if (contentBytes != null) "bytes" else if (tempFile != null) "file" else if (contentText != null) "text" else "unknown"
                Log.e("MainViewModel", "Failed to save $contentType content: $fileName", it)
            }
        }
    }

    private fun saveImage(bytes: ByteArray) {
        // Epoch milliseconds, so two saves in the same millisecond get the same name and overwrite
        // each other.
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
            // The temp file is deleted only on success; a failed copy leaves it in place.
            deleteTempFile(tempFile)
            Log.d("MainViewModel", "Video saved: ${file.absolutePath}")
        }
    }

    private fun saveDocument(tempFile: File) {
        // A temp file without an extension yields a name ending in a bare dot.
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

    private fun saveVideoLoop(tempFile: File) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Unlike the single-content savers, nothing is cleared here, so loop videos
                // accumulate in the folder.
                cancelScheduleCheckJob()
                val folderPath = "LocoDigitalSignage/LoopVideos"
                val folder = getOrCreateFolder(folderPath)
                val fileName = "VID_${System.currentTimeMillis()}.mp4"
                val destFile = File(folder, fileName)

                tempFile.copyTo(destFile, overwrite = true)
                deleteTempFile(tempFile)

                // listFiles returns null if the folder cannot be listed, which gives an empty list
                // and no state change.
                val loopVideoUris = folder.listFiles()
                    ?.filter { it.isFile }
                    ?.map { Uri.fromFile(it) } ?: emptyList()

                // Only a single loop video is shown directly
                if (loopVideoUris.size == 1) {
                    // With two or more loop videos, the display state is left as it was.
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

    private fun saveCollageVideo(
        tempFile: File,
        zoneFileName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing here catches errors; a failure is handled only if saveCollageVideoTask
            // handles it.
            saveCollageVideoTask(zoneFileName, this@MainViewModel, tempFile)
        }
    }

    private fun saveTokenVideo(
        tempFile: File,
        zoneFileName: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            saveTokenVideoTask(zoneFileName, this@MainViewModel, tempFile)
        }
    }

    private fun saveSlideShowImage(bytes: ByteArray) {
        // Adds to the slide show folder without clearing it or changing the display state.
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
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // zoneFileName is read when the coroutine runs, not when this method is called.
                if (zoneFileName.isBlank()) {
                    Log.w("MainViewModel", "Cannot save collage slide show image: zoneFileName is blank")
                    return@launch
                }
                // zoneFileName becomes a subfolder name, one folder per zone.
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

    companion object {
    }
}
