/*
 * Copies a temporary token video into the token media folder as an mp4 named after the file name
 * without its extension, then deletes the temp file. Failures are logged, not thrown.
 */
package com.elmero.app.viewmodel

import android.util.Log
import java.io.File

internal class SaveTokenVideoAction(
    private val model: MainViewModel,
    private val fileName: String,
    private val file: File
) {
    operator fun invoke() {
        runCatching {
            val tokenFileName = fileName.substringBeforeLast(".")
            // "a.b.mp4" becomes "a.b". A name that still holds a path part fails this check.
            require(File(tokenFileName).name == tokenFileName) { "Invalid file name: $fileName" }

            val directory = model.getOrCreateFolder("LocoDigitalSignage/TokenData/TokenMedia")

            val outputFile = File(directory, "$tokenFileName.mp4")

            file.copyTo(outputFile, overwrite = true)

            model.deleteTempFile(file)

            Log.d("MainViewModel", "Token video saved: ${outputFile.absolutePath}")
        }.onFailure { e ->
            Log.e("MainViewModel", "Failed to save Token video: $fileName", e)
        }
    }
}
