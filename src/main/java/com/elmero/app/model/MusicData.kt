/*
 * Holds optional track details; Gson maps file_name and file_url to fileName and fileUrl, and
 * absent fields stay null.
 */
package com.elmero.app.model

import com.google.gson.annotations.SerializedName

data class MusicData(
    val id: Int? = null,
    val title: String? = null,
    val artist: String? = null,
    @SerializedName("file_name")
    val fileName: String? = null,
    @SerializedName("file_url")
    val fileUrl: String? = null,
    val duration: Int? = null
)
