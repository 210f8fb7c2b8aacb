/*
 * Holds token display settings: the zone configuration, layout, titles, two flags and the token
 * numbers. Gson maps the JSON key "ConfigureZones" onto configureZones. When parcelled, each
 * nested object is written inline through its own writeToParcel, and createFromParcel reads
 * everything back in the same order.
 */
package com.elmero.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("ConfigureZones")
    val configureZones: ConfigureZones,
    val layout: String,
    val title: String,
    val subTitle: String,
    val orderMusic: Boolean,
    val isVertical: Boolean,
    val tokenNumber: List<TokenNumber>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class header is written here, so the reader must call ConfigureZones.CREATOR directly
        // before the strings.
        configureZones.writeToParcel(parcel, flags)
        parcel.writeString(layout)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(if (orderMusic) 1 else 0)
        parcel.writeInt(if (isVertical) 1 else 0)
        // The count prefix tells the reader how many entries follow. For example, two tokens write
        // 2 and then each token's string.
        parcel.writeInt(tokenNumber.size)
        tokenNumber.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TokenData> {
        override fun createFromParcel(parcel: Parcel): TokenData = TokenData(
            ConfigureZones.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            arrayListOf<TokenNumber>().apply {
                // The loop runs as many times as the count read, so a count of 0 gives an empty
                // list.
                repeat(parcel.readInt()) { add(TokenNumber.createFromParcel(parcel)) }
            }
        )
        override fun newArray(size: Int): Array<TokenData?> = arrayOfNulls(size)
    }
}
