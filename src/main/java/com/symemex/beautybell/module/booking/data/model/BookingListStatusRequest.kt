/*
 * Parcelable request that carries the booking status to list, a horizontal position and a reload
 * flag between Android components.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable

import com.symemex.beautybell.data.Request
import com.symemex.beautybell.data.model.BookingStatus

data class BookingListStatusRequest(val selectedStatus: BookingStatus,
                                    val xPos: Int = 0,
                                    var isReload: Boolean = false) : Parcelable, Request {
    /**
     * Reads fields in the order writeToParcel writes them: status name, xPos, then the reload int;
     * a null or unknown name throws.
     */
    constructor(parcel: Parcel) : this(
        BookingStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedStatus.name)
        parcel.writeInt(xPos)
        // The boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isReload) { 1 } else { 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when rebuilding instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingListStatusRequest> {
        override fun createFromParcel(parcel: Parcel): BookingListStatusRequest {
            return BookingListStatusRequest(parcel)
        }

        override fun newArray(size: Int): Array<BookingListStatusRequest?> {
            return arrayOfNulls(size)
        }
    }
}
