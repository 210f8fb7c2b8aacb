/*
 * Holds the text, font, colour, background, animation and theme settings for one large-text item
 * and makes it Parcelable. writeToParcel writes the fields in a fixed order and Creator reads them
 * back in that same order, so the two must change together.
 */
package com.elmero.app.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class LargeTextData(
    val id: Int? = null,
    val title: String,
    val message: String,
    val fontFamily: String,
    val textSize: String,
    val textAlign: String,
    val isTextBold: Boolean,
    val isTextItalic: Boolean,
    val textColor: String,
    val backgroundImage: String,
    val textAnimation: String,
    val isTheme: Boolean,
    val themeType: String
) : Parcelable {
    /**
     * Rebuilds an instance by reading values in exactly writeToParcel's order; each readString()!!
     * throws if a null string is read.
     */
    class Creator : Parcelable.Creator<LargeTextData> {
        override fun createFromParcel(parcel: Parcel): LargeTextData {
            return LargeTextData(
                // A leading 0 marks a missing id; otherwise the id follows
                id = if (parcel.readInt() != 0) parcel.readInt() else null,
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                fontFamily = parcel.readString()!!,
                textSize = parcel.readString()!!,
                textAlign = parcel.readString()!!,
                isTextBold = parcel.readInt() != 0,
                isTextItalic = parcel.readInt() != 0,
                textColor = parcel.readString()!!,
                backgroundImage = parcel.readString()!!,
                textAnimation = parcel.readString()!!,
                isTheme = parcel.readInt() != 0,
                themeType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LargeTextData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LargeTextData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only the 0 flag; an id of 5 writes 1 then 5, which the reader takes as
        // two ints.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(fontFamily)
        dest.writeString(textSize)
        dest.writeString(textAlign)
        // Booleans go out as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isTextBold) 1 else 0)
        dest.writeInt(if (isTextItalic) 1 else 0)
        dest.writeString(textColor)
        dest.writeString(backgroundImage)
        dest.writeString(textAnimation)
        dest.writeInt(if (isTheme) 1 else 0)
        dest.writeString(themeType)
    }
}
