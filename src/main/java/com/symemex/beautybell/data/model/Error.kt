package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One field error of a response: the message, the request parameter it concerns and the value sent.
 */
data class Error(
    val message: String?,
    val parameter: String?,
    val value: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(parameter)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Error> {
            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
            override fun createFromParcel(parcel: Parcel) = Error(parcel)
        }
    }
}
