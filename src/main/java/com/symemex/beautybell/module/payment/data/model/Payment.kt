/*
 * Holds a balance and an on-hold amount, each optional, and makes them Parcelable. Payment writes
 * an int flag before each detail, 1 when the detail is present and 0 when it is absent. The detail
 * fields follow only when the flag is 1. createFromParcel must read flags and fields in exactly
 * the same order as writeToParcel writes them.
 */
package com.symemex.beautybell.module.payment.data.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class Payment(
    val balance: PaymentDetail?,
    val onHold: PaymentDetail?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    data class PaymentDetail(
        val amount: BigDecimal?,
        val currency: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The amount is written with writeSerializable and the currency right after it;
         * createFromParcel reads them back in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeSerializable(amount)
                writeString(currency)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentDetail> {
                override fun createFromParcel(source: Parcel): PaymentDetail {
                    return PaymentDetail(
                        source.readSerializable() as BigDecimal?,
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<PaymentDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * With balance null and onHold present, the parcel holds 0, then 1, then the onHold amount and
     * currency.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (balance != null) {
            dest.writeInt(1)
            balance.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (onHold != null) {
            dest.writeInt(1)
            onHold.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Payment> {
            // Kotlin evaluates the arguments from left to right, so the first flag read belongs to
            // balance and the second to onHold, matching the write order.
            override fun createFromParcel(source: Parcel): Payment {
                return Payment(
                    if (source.readInt() != 0) PaymentDetail.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) PaymentDetail.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
