/*
 * Holds one complaint raised against a booking, linking customer, artisan and status ids with the
 * complaint text and last update time, and lets it travel in a Parcel. writeToParcel and
 * createFromParcel follow one fixed field order, so adding or reordering a field means changing
 * both together. equals and hashCode cover every field.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class BookingComplaint(
       val customerId: Int,
       val bookingId: Int,
       val complaint: String?,
       val artisanId: Int,
       val statusId: Int,
       val id: Int,
       val updatedAt: Date?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is BookingComplaint &&
                customerId == other.customerId &&
                bookingId == other.bookingId &&
                complaint == other.complaint &&
                artisanId == other.artisanId &&
                statusId == other.statusId &&
                id == other.id &&
                updatedAt == other.updatedAt
    }

    override fun hashCode(): Int {
        // The hash starts from customerId and folds in each later field with factor 31, with null
        // fields adding 0; for example, customerId 1 and bookingId 2 give 31*1+2 = 33 after the
        // second step.
        var result = customerId
        result = 31 * result + bookingId
        result = 31 * result + (complaint?.hashCode() ?: 0)
        result = 31 * result + artisanId
        result = 31 * result + statusId
        result = 31 * result + id
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "BookingComplaint(customerId=$customerId, bookingId=$bookingId, complaint=$complaint, artisanId=$artisanId, statusId=$statusId, id=$id, updatedAt=$updatedAt)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(customerId)
        parcel.writeInt(bookingId)
        // writeString accepts null, and readString returns it, so a missing complaint stays null.
        parcel.writeString(complaint)
        parcel.writeInt(artisanId)
        parcel.writeInt(statusId)
        parcel.writeInt(id)
        // The Date is written as a Serializable, which also accepts null.
        parcel.writeSerializable(updatedAt)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingComplaint> {
            override fun createFromParcel(parcel: Parcel): BookingComplaint {
                return BookingComplaint(
                    customerId = parcel.readInt(),
                    bookingId = parcel.readInt(),
                    complaint = parcel.readString(),
                    artisanId = parcel.readInt(),
                    statusId = parcel.readInt(),
                    id = parcel.readInt(),
                    updatedAt = parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<BookingComplaint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
