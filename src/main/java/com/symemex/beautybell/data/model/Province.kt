/*
 * Parcels a province entry: id, main district id, name, a mutable selected flag and optional
 * Paging. selected is written as 1 or 0 and read back as true for any nonzero int, and paging uses
 * the same presence-flag scheme as Location.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.Searchable

class Province(
    val id: Int,
    val mainDistrictId: Int,
    override val name: String,
    var selected: Boolean,
    override val paging: Paging?
) : Parcelable, Pageable, Searchable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(mainDistrictId)
        parcel.writeString(name)
        parcel.writeInt(if (selected) 1 else 0)
        if (paging != null) {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Equality and hash use only id, so two Provinces with id 5 but different names or selected
     * states are equal, and a HashSet keeps just one of them.
     */
    override fun equals(other: Any?) = (other as? Province)?.id == id

    override fun hashCode() = id.hashCode()

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Province> {

            override fun newArray(size: Int) = arrayOfNulls<Province>(size)

            override fun createFromParcel(parcel: Parcel) = Province(parcel)
        }
    }
}
