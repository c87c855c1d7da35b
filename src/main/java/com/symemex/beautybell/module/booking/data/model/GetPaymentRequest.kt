/*
 * Parcelable request naming a booking and an optional artisan; Jackson leaves artisanId out of the
 * JSON when it is null.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(value = JsonInclude.Include.NON_NULL)
class GetPaymentRequest(val bookingId: Int, val artisanId: Int? = null): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bookingId)
        // A flag int comes before the optional value: bookingId 7 with artisan 3 writes 7,1,3,
        // while a null artisan writes 7,0.
        artisanId?.also {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    companion object CREATOR: Parcelable.Creator<GetPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): GetPaymentRequest = GetPaymentRequest(parcel.readInt(),
            when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            })
        override fun newArray(size: Int): Array<GetPaymentRequest?> = Array(size) { null }
    }
}
