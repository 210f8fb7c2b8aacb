/*
 * Wraps a single token number string and stores it in a Parcel as that one string.
 */
package com.elmero.app.model

import android.os.Parcel
import android.os.Parcelable

data class TokenNumber(
    val tokenNumber: String
): Parcelable {

    /**
     * No class header is written, so readers such as TokenData call createFromParcel directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TokenNumber> {
        override fun createFromParcel(parcel: Parcel): TokenNumber = TokenNumber(
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<TokenNumber?> = arrayOfNulls(size)
    }
}
