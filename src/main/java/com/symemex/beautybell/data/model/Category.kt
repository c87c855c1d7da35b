/*
 * Holds one service category and carries it between Android components in a Parcel. writeToParcel
 * and the Parcel constructor walk the fields in the same order, since a Parcel stores no names;
 * CREATOR is what Android calls to rebuild it.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable

/**
 * A service category with its icon, display order and status; selected marks it in the filters.
 */
data class Category(
    val id: Int,
    val name: String?,
    val icon: String?,
    val order: Int,
    val categoryTypes: List<CategoryType>? = null,
    val status: ItemStatus,
    var selected: Boolean = false,
    override val paging: Paging? = null
) : Parcelable, Pageable {
    /**
     * Declared outside the primary constructor, so it is not parcelled and takes no part in
     * equals, hashCode or copy; a rebuilt Category has it null.
     */
    var categoryTypeNames: List<String>? = null

    /**
     * A list written as null comes back null from createTypedArrayList; status must name an
     * ItemStatus constant or valueOf throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
        parcel.createTypedArrayList(CategoryType.CREATOR), ItemStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0, parcel.readParcelable(Paging::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(order)
        parcel.writeTypedList(categoryTypes)
        parcel.writeString(status.name)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeParcelable(paging, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
            override fun createFromParcel(parcel: Parcel) = Category(parcel)
        }
    }
}
