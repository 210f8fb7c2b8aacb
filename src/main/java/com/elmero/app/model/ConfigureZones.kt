/*
 * Lets a zone configuration (content type, file path, optional slideshow id, zone number) travel
 * through an Android Parcel; createFromParcel reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.elmero.app.model

import android.os.Parcel
import android.os.Parcelable

data class ConfigureZones(
    val contentType: String,
    val filePath: String,
    val slideshowId: Int?,
    val zoneNumber: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentType)
        dest.writeString(filePath)
        // A presence flag precedes slideshowId; null is written as the flag 0 alone
        if (slideshowId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(slideshowId)
        }
        // zoneNumber comes last: with slideshowId 3 and zone 2 the ints are 1, 3, 2, but with no
        // slideshow they are just 0, 2.
        dest.writeInt(zoneNumber)
    }

    class Creator : Parcelable.Creator<ConfigureZones> {
        /**
         * Reads in write order, and the !! on each string throws if a null string was stored.
         */
        override fun createFromParcel(parcel: Parcel): ConfigureZones {
            return ConfigureZones(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(), // presence flag, then slideshowId
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConfigureZones?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigureZones> = Creator()
    }
}
