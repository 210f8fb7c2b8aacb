/*
 * Holds one slide show's settings, such as title, address, colour, timing, folder, animation, two
 * flags and the image list, and lets them travel in an Android Parcel. A Parcel carries no field
 * names, so writeToParcel and createFromParcel must keep the same field order and encodings.
 */
package com.elmero.app.model

import android.os.Parcel
import android.os.Parcelable

data class SlideShowData(
    val id: Int?,
    val title: String,
    val ip: String,
    val backgroundColor: String,
    val duration: String,
    val folderName: String,
    val animation: String,
    val isAutoSlide: Boolean,
    val isDefaultMusic: Boolean,
    val images: List<String>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id: presence flag first, then the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, an id of 7 is written as 1 then 7, and a null id is written as 0 alone.
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(ip)
        parcel.writeString(backgroundColor)
        parcel.writeString(duration)
        parcel.writeString(folderName)
        parcel.writeString(animation)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isAutoSlide) 1 else 0)
        parcel.writeInt(if (isDefaultMusic) 1 else 0)
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SlideShowData> {
        /**
         * Fields are read back in writing order. Each !! throws if a string came back null.
         */
        override fun createFromParcel(parcel: Parcel): SlideShowData = SlideShowData(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!
        )
        override fun newArray(size: Int): Array<SlideShowData?> = arrayOfNulls(size)
    }
}
