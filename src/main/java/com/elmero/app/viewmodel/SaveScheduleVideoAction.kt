/*
 * Moves a temporary video into the media folder of the named schedule folder as an mp4. Both names
 * are checked first, so neither can point outside that folder. Any failure is caught and logged.
 */
package com.elmero.app.viewmodel

import android.util.Log
import java.io.File

internal class SaveScheduleVideoAction(
    private val model: MainViewModel,
    private val fileName: String,
    private val folderName: String,
    private val file: File
) {
    operator fun invoke() {
        runCatching {
            val pureFileName = fileName.substringBeforeLast(".")
            require(File(pureFileName).name == pureFileName) { "Invalid file name: $fileName" }
            // "." and ".." pass the name check unchanged, so they are rejected on their own here.
            require(
                File(folderName).name == folderName && folderName != "." && folderName != ".."
            ) { "Invalid folder name: $folderName" }

            val directory = model.getOrCreateFolder(
                "LocoDigitalSignage/ScheduleData/$folderName/ScheduleMedia"
            )

            val outputFile = File(directory, "$pureFileName.mp4")

            // Any older video with the same name is removed before the copy.
            if (outputFile.exists()) {
                outputFile.delete()
            }

            file.copyTo(outputFile, overwrite = true)

            Log.d("MainViewModel", "Schedule video saved: ${outputFile.absolutePath}")

            // Runs only after the copy and the log, so a failed copy keeps the temp file.
            model.deleteTempFile(file)
        }.onFailure { e ->
            Log.e("MainViewModel", "Failed to save schedule video: $fileName", e)
        }
    }
}
