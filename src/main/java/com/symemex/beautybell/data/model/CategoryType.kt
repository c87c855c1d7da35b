/*
 * Holds one service type of a category and sends it through a Parcel, writing and reading its
 * fields in one fixed order that the constructor and writeToParcel must share.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable

/**
 * A service type inside a category (serviceCategoryId); selected marks it in the filters.
 */
data class CategoryType(
    val id: Int,
    val serviceCategoryId: Int,
    val name: String,
    val description: String?,
    var selected: Boolean = false,
    override val paging: Paging? = null
) : Parcelable, Pageable {

    /**
     * A missing name string is read as empty rather than null, to fit the non-null name; selected
     * travels as 1 or 0, and any non-zero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readString() ?: "", parcel.readString(),
        parcel.readInt() != 0, parcel.readParcelable(Paging::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(serviceCategoryId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeParcelable(paging, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryType> {
            override fun newArray(size: Int) = arrayOfNulls<CategoryType>(size)
            override fun createFromParcel(parcel: Parcel) = CategoryType(parcel)
        }
    }
}
