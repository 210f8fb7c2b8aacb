/*
 * Moves a temporary collage video into the collage video folder as an mp4 named after the given
 * file name. Any exception is caught and logged, never thrown.
 */
package com.elmero.app.viewmodel

import android.util.Log
import java.io.File

internal class SaveCollageVideoAction(
    private val model: MainViewModel,
    private val fileName: String,
    private val file: File
) {
    operator fun invoke() {
        runCatching {
            val outputFileName = fileName.substringBeforeLast(".")
            // Rejects names with path parts: "../x.mp4" gives "../x", whose name is "x".
            require(File(outputFileName).name == outputFileName) { "Invalid file name: $fileName" }

            val directory = model.getOrCreateFolder(
                "LocoDigitalSignage/CollageData/CollageDataVideo"
            )

            val outputFile = File(directory, "$outputFileName.mp4")

            file.copyTo(outputFile, overwrite = true)

            // Runs only after a successful copy, so a failed copy keeps the temp file.
            model.deleteTempFile(file)

            Log.d("MainViewModel", "Collage video saved: ${outputFile.absolutePath}")
        }.onFailure { e ->
            Log.e("MainViewModel", "Failed to save collage video: $fileName", e)
        }
    }
}
