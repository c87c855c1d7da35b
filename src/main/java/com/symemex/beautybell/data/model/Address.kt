/*
 * An address data class that can be passed through Android Parcels and carries optional paging
 * info. The private parcel constructor reads fields in the same order that writeToParcel writes
 * them: two ints, two strings, the nested Location, then a 1/0 flag followed by Paging only when
 * the flag is 1.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable

data class Address(val id: Int, val userId: Int, val name: String?, val detail: String?, var location: Location, override val paging: Paging?) : Parcelable, Pageable {

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        Location.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(name)
        parcel.writeString(detail)
        location.writeToParcel(parcel, 0)
        // The presence flag lets a null paging round-trip, because the reader checks it before
        // calling Paging.CREATOR.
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
