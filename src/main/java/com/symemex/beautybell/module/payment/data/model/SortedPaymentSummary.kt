/*
 * Pairs a payment summary with its creation time and optional paging info, and can travel through
 * a Parcel. Writing and reading follow one order: createdAt, then the nested summary inline, then
 * paging.
 */
package com.symemex.beautybell.module.payment.data.model

import android.os.Parcel
import android.os.Parcelable

import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.model.Paging

data class SortedPaymentSummary(
    val createdAt: String?,
    val paymentSummary: PaymentSummary,
    override val paging: Paging? = null
) : Pageable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        // The summary is written inline without a class name, so the constructor must read it back
        // with PaymentSummary.CREATOR at this same position.
        paymentSummary.writeToParcel(dest, 0)
        // writeParcelable records the class name and accepts null. It is read back with this
        // class's loader.
        dest.writeParcelable(paging, flags)
    }

    companion object CREATOR : Parcelable.Creator<SortedPaymentSummary> {
        override fun createFromParcel(parcel: Parcel): SortedPaymentSummary {
            return SortedPaymentSummary(parcel)
        }

        override fun newArray(size: Int): Array<SortedPaymentSummary?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        createdAt = parcel.readString(),
        paymentSummary = PaymentSummary.CREATOR.createFromParcel(parcel),
        paging = parcel.readParcelable(SortedPaymentSummary::class.java.classLoader)
    )
}
