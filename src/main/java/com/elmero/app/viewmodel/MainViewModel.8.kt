package com.elmero.app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.elmero.app.model.AirbnbData
import com.elmero.app.utils.AppHelper
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(
    private val context: Context
) : ViewModel() {

    companion object {
        private const val TAG = "MainViewModel"
        private const val DIRECTORY_CONTENT_MANAGEMENT = "LocoDigitalSignage/ContentManagement"
        private const val DIRECTORY_SLIDESHOW = "LocoDigitalSignage/SlideShow"
        private const val DIRECTORY_COLLAGE = "LocoDigitalSignage/CollageData"
        private const val DIRECTORY_LOOP_VIDEO = "LocoDigitalSignage/LoopVideos"
        private const val DIRECTORY_LARGE_TEXT = "LocoDigitalSignage/LargeTextData"
        private const val DIRECTORY_TOKEN = "LocoDigitalSignage/TokenData"
        private const val LOCALMEDIA_ROOT = "LocoDigitalSignage/ScheduleData"
        private const val LOCALMEDIA_SUBFOLDER = "ScheduleMedia"
        private const val AIRBNB_ROOT = "LocoDigitalSignage/AirbnbData"
        private const val AIRBNB_MEDIA = "AirbnbMedia"
    }

    private val slideShowJobs = mutableMapOf<String, Job>()
    private val gson = Gson()

    /**
     * The write runs on the IO dispatcher and the method returns at once, so callers cannot wait
     * on it. Failures are only logged. The file lands in ScheduleData/<folderName>/ScheduleMedia.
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
     * The source file is copied and left in place, and an existing target is replaced.
     */
    private fun saveScheduleVideo(file: File, fileName: String, folderName: String){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val folder = getOrCreateFolder("$LOCALMEDIA_ROOT/$folderName/$LOCALMEDIA_SUBFOLDER")
                val outputFile = File(folder, fileName)
                if (outputFile.exists()) outputFile.delete()

                file.copyTo(outputFile, overwrite = true)
                Log.d(TAG, "Schedule video saved: ${outputFile.absolutePath}")
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to save schedule video: $fileName", e)
            }
        }
    }

    /**
     * Same as the schedule image save, but under AirbnbData/<folderName>/AirbnbMedia.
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
     * With no Airbnb data available, control falls back to the schedule check job.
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
     * Reads the JSON file modified most recently inside the subfolder modified most recently. A
     * missing folder, no JSON, a read error or a parse error all give null, with no log for the
     * caught errors.
     */
    private fun loadAirbnbData(): AirbnbData? {
        return try {
            val baseDir = File(AppHelper.getBaseDirectory(context), "$AIRBNB_ROOT")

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
     * Only the hour and minute of day are compared, so the date in the string is ignored and the
     * result turns false again after midnight. Check-in "3:00 PM" gives 15*60 = 900; at 4:30 PM
     * the current value is 990, so 990 >= 900 and it is active. Any failure returns false.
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
            
            for (format in formats) {
                try {
                    // Non-lenient parsing rejects out-of-range fields instead of rolling them
                    // over.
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

            val isActive = (currentHour * 60 + currentMinute) >= (checkInHour * 60 + checkInMinute)
            
            // matchedFormat only shapes this log text and plays no part in the result.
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
     * Empties the folder but keeps the folder itself. This runs on the caller's thread, and failed
     * deletes are not reported.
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
     * Children are deleted first because File.delete fails on a directory that is not empty.
     */
    private fun deleteRecursively(dir: File) {
        if (dir.isDirectory) {
            dir.listFiles()?.forEach { deleteRecursively(it) }
        }
        dir.delete()
    }

    /**
     * The path is relative to the app base directory, and mkdirs also creates missing parents. Its
     * result is not checked, so the returned folder may still not exist.
     */
    fun getOrCreateFolder(folderPath: String): File {
        val folder = File(AppHelper.getBaseDirectory(context), folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folder
    }

    /**
     * ScheduleData and AirbnbData are not cleared here.
     */
    private fun clearContentFolders() {
        deleteAllFilesInFolder(DIRECTORY_CONTENT_MANAGEMENT)
        deleteAllFilesInFolder(DIRECTORY_SLIDESHOW)
        deleteAllFilesInFolder(DIRECTORY_COLLAGE)
        deleteAllFilesInFolder(DIRECTORY_LOOP_VIDEO)
        deleteAllFilesInFolder(DIRECTORY_LARGE_TEXT)
        deleteAllFilesInFolder(DIRECTORY_TOKEN)
    }

    /**
     * A missing file is a no-op.
     */
    fun deleteTempFile(file: File) {
        try {
            if (file.exists()) file.delete()
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to delete temp file: ${file.absolutePath}", e)
        }
    }

    /**
     * A null key cancels and forgets every job. An unknown key does nothing.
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
}
