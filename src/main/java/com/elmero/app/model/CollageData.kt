/*
 * Lets a collage record travel through an Android Parcel. writeToParcel flattens the fields in a
 * fixed order, and the nested Creator, published as CREATOR, reads them back in that same order,
 * so the two must change together.
 */
package com.elmero.app.model

import android.os.Parcel
import android.os.Parcelable

data class CollageData(
    val id: Int?,
    val title: String,
    val ip: String,
    val layout: String,
    val zones: String,
    val isVertical: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: id 7 writes the ints 1 then 7, while a null id writes only 0; the four strings and
     * the orientation int follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the id; a null id is written as the flag 0 alone
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(ip)
        dest.writeString(layout)
        dest.writeString(zones)
        dest.writeInt(if (isVertical) 1 else 0)
    }

    class Creator : Parcelable.Creator<CollageData> {
        /**
         * Each string is forced non-null with !!, so a missing string throws instead of building
         * the object.
         */
        override fun createFromParcel(parcel: Parcel): CollageData {
            return CollageData(
                if (parcel.readInt() == 0) null else parcel.readInt(), // presence flag, then the id
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CollageData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollageData> = Creator()
    }
}
