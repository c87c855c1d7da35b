/*
 * Holds a page cursor (current page, page size, total pages) that Location and Province parcel
 * inline after their own presence flag; the three non-null ints are written and read in one fixed
 * order.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable

data class Paging(
    var currentPage: Int,
    val limitPerPage: Int,
    val totalPage: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(limitPerPage)
        parcel.writeInt(totalPage)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Paging> {

            override fun newArray(size: Int) = arrayOfNulls<Paging>(size)

            override fun createFromParcel(parcel: Parcel) = Paging(parcel)
        }
    }
}
