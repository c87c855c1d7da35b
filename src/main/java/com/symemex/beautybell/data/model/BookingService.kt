/*
 * Holds one priced line item of a booking and passes it as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order. equals and hashCode both cover all seven
 * fields, so they stay consistent with each other.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

class BookingService(
    val bookingId: Int,
    val serviceId: Int,
    val title: String?,
    val price: BigDecimal,
    val quantity: Int,
    val note: String?,
    val updatedAt: Date?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(bookingId)
            writeInt(serviceId)
            writeString(title)
            // price is non-null and is written as a serializable, and the reader casts it straight
            // back to BigDecimal.
            writeSerializable(price)
            writeInt(quantity)
            writeString(note)
            writeSerializable(updatedAt)
        }
    }

    /**
     * price uses BigDecimal equality, which also compares scale, so prices 5.0 and 5.00 make two
     * items unequal; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingService) return false

        return bookingId == other.bookingId &&
                serviceId == other.serviceId &&
                title == other.title &&
                price == other.price &&
                quantity == other.quantity &&
                note == other.note &&
                updatedAt == other.updatedAt
    }

    override fun hashCode(): Int {
        var result = bookingId
        result = 31 * result + serviceId
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + quantity
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("BookingService(")
            append("bookingId=$bookingId, ")
            append("serviceId=$serviceId, ")
            append("title=$title, ")
            append("price=$price, ")
            append("quantity=$quantity, ")
            append("note=$note, ")
            append("updatedAt=$updatedAt)")
        }
    }

    companion object CREATOR : Parcelable.Creator<BookingService> {
        override fun createFromParcel(parcel: Parcel): BookingService {
            // Reads in exactly the order writeToParcel writes: two ints, title, price, quantity,
            // note, then the date.
            return BookingService(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<BookingService?> {
            return arrayOfNulls(size)
        }
    }
}
