/*
 * A bid that pairs a price with the bidding Beautician and can be passed between Android
 * components as a Parcelable. The private constructor reads in writeToParcel's order: the booking
 * and artisan ids, the price as a Serializable, the nested Beautician, then a 1/0 flag followed by
 * Paging only when the flag is 1.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable
import java.math.BigDecimal

data class Bid(
    val bookingId: Int,
    val artisanId: Int,
    val price: BigDecimal?,
    val artisan: Beautician,
    override val paging: Paging?): Parcelable, Pageable {
    companion object CREATOR : Parcelable.Creator<Bid> {
        override fun createFromParcel(parcel: Parcel): Bid {
            return Bid(parcel)
        }

        override fun newArray(size: Int): Array<Bid?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        Beautician.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            Paging.CREATOR.createFromParcel(
                parcel
            )
        } else {
            null
        }

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookingId)
        parcel.writeInt(artisanId)
        parcel.writeSerializable(price)
        // Beautician has no presence flag, so the reader always expects its data to follow the
        // price directly.
        artisan.writeToParcel(parcel, 0)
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
