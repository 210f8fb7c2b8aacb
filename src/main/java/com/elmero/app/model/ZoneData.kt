/*
 * Carries one zone's content settings and lets them travel in Bundles and Intents as a Parcelable.
 * Parcel stores no field names, so writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order. CREATOR is what Android calls to rebuild an instance from that data.
 */
package com.elmero.app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ZoneData(
    val zoneNumber: Int,
    val contentType: String,
    val filePath: String?,
    val videoThumbnailPath: String?,
    val slideshowId: Int?,
    val uri: Uri? = null,
    val url: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readParcelable(ZoneData::class.java.classLoader),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(zoneNumber)
        dest.writeString(contentType)
        dest.writeString(filePath)
        dest.writeString(videoThumbnailPath)
        dest.writeInt(if (slideshowId == null) 0 else 1)
        if (slideshowId != null) dest.writeInt(slideshowId)
        dest.writeParcelable(uri, flags)
        dest.writeString(url)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<ZoneData> {
        override fun createFromParcel(parcel: Parcel): ZoneData = ZoneData(parcel)
        override fun newArray(size: Int): Array<ZoneData?> = arrayOfNulls(size)
    }
}
