/*
 * Carries a payout passcode and URL between Android components through a Parcel. writeToParcel and
 * the private Parcel constructor must handle the fields in the same order.
 */
package com.symemex.beautybell.module.payment.data.model

import android.os.Parcel
import android.os.Parcelable

data class Payout(
    val providerPayoutPasscode: String?,
    val providerPayoutUrl: String?
) : Parcelable {
    /**
     * No file descriptors are held, so the flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The passcode is written first, then the URL. Null values survive the round trip through
     * writeString and readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerPayoutPasscode)
        dest.writeString(providerPayoutUrl)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<Payout> {
        override fun createFromParcel(parcel: Parcel): Payout {
            return Payout(parcel)
        }

        override fun newArray(size: Int): Array<Payout?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        providerPayoutPasscode = parcel.readString(),
        providerPayoutUrl = parcel.readString()
    )
}
