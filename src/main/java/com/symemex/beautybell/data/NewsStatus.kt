/*
 * Lists the publication states of news items together with their lowercase status strings. A value
 * parcels by its enum name, not its status string.
 */
package com.symemex.beautybell.data

import android.os.Parcel
import android.os.Parcelable

enum class NewsStatus(val status: String): Parcelable {
    PUBLISHED("published"), UNPUBLISHED("unpublished"), DRAFT("draft");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NewsStatus> {
        /**
         * valueOf throws IllegalArgumentException when the parcelled name matches no constant, and
         * the !! throws when the string is null.
         */
        override fun createFromParcel(parcel: Parcel): NewsStatus = NewsStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<NewsStatus?> = arrayOfNulls(size)
    }
}
