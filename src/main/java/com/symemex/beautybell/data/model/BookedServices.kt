/*
 * A booking summary with customer and artisan names, a time range and a status, made parcelable so
 * it can be passed between Android components. writeToParcel and the private constructor must keep
 * one field order: three ids, two names, the start and end times as Serializable dates (either may
 * be null), the status by enum name, then a paging flag.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable
import java.util.Date

data class BookedServices(
    val id: Int,
    val customerId: Int,
    val artisanId: Int,
    val customerName: String?,
    val artisanName: String?,
    val startTime: Date?,
    val endTime: Date?,
    val bookingStatus: BookingStatus,
    override val paging: Paging?
) : Parcelable, Pageable {
    companion object CREATOR : Parcelable.Creator<BookedServices> {
        override fun createFromParcel(parcel: Parcel): BookedServices {
            return BookedServices(parcel)
        }

        override fun newArray(size: Int): Array<BookedServices?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
        parcel.readString(), parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        BookingStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 1) Paging.CREATOR.createFromParcel(
            parcel
        ) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(customerId)
        parcel.writeInt(artisanId)
        parcel.writeString(customerName)
        parcel.writeString(artisanName)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        // The status is rebuilt with BookingStatus.valueOf, which throws if the name is not a
        // constant of that enum.
        parcel.writeString(bookingStatus.name)
        // The reader treats only 1 as present, which matches the 1 written here; 0 means no Paging
        // follows.
        if (paging != null) {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
