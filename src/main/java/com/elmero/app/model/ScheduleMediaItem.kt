/*
 * Carries a media Uri and its type string between Android components through a Parcel.
 */
package com.elmero.app.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ScheduleMediaItem(
    val uri: Uri,
    val mediaType: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, uri then mediaType, must match the read order in createFromParcel.
        dest.writeParcelable(uri, flags)
        dest.writeString(mediaType)
    }
    companion object CREATOR : Parcelable.Creator<ScheduleMediaItem> {
        override fun createFromParcel(parcel: Parcel): ScheduleMediaItem {
            // Reads the fields in write order; each !! throws if that field was written as null.
            return ScheduleMediaItem(
                parcel.readParcelable(ScheduleMediaItem::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScheduleMediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
