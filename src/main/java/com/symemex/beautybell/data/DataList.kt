/*
 * A generic list response that carries status, items, errors and paging and can travel in a
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order and presence
 * flags, so a change to one needs the same change to the other. Equality and hashing cover all
 * four fields. The creator cannot know E, so it returns DataList<*> and callers cast.
 */
package com.symemex.beautybell.data

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.ResponseListType
import com.symemex.beautybell.data.model.Status

/**
 * Parcel layout is status, then items, errors and paging. Each of the last three is preceded by a
 * 1/0 presence flag.
 */
@Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
class DataList<E>(override val status: Status.Detail,
                  override val items: List<E>?,
                  override val errors: List<Error>?,
                  override val paging: Paging?): ResponseListType<E>, Parcelable where E: Parcelable, E: Pageable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Status is written with no presence flag, so it must never be null, and the reader
        // consumes it first.
        status.writeToParcel(parcel, 0)
        // a present list is written as a flag, its size, then its elements
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            val i = items.iterator()
            // writeParcelable stores each element's class name alongside it, which lets the reader
            // rebuild items without knowing E.
            while (i.hasNext()) parcel.writeParcelable(i.next(), flags)
        } else parcel.writeInt(0)
        if (errors != null) {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            val i = errors.iterator()
            // Errors are written without class names, so they can only be read back through
            // Error.CREATOR.
            while (i.hasNext()) i.next().writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        if (paging != null) {
            parcel.writeInt(1)
            // These three ints are read back through Paging.CREATOR, so that creator must read
            // currentPage, limitPerPage and totalPage in this same order.
            parcel.writeInt(paging.currentPage)
            parcel.writeInt(paging.limitPerPage)
            parcel.writeInt(paging.totalPage)
        } else parcel.writeInt(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataList<*>) return false
        return status == other.status &&
                items == other.items &&
                errors == other.errors &&
                paging == other.paging
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Null fields hash as 0. For example, with no items, errors or paging the result is 29791
        // * status.hashCode(), which is 31 applied three times.
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + (paging?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataList(status=$status, list=$items, errors=$errors, paging=$paging)"
    }

    companion object CREATOR : Parcelable.Creator<DataList<*>> {
        override fun createFromParcel(parcel: Parcel): DataList<*> {
            // Kotlin evaluates named arguments in the order written, so the reads follow the
            // parcel layout: status first, then the items, errors and paging sections, each opened
            // by its flag.
            @Suppress("UNCHECKED_CAST")
            return DataList<Nothing>(
                status = Status.Detail.CREATOR.createFromParcel(parcel),
                items = (if (parcel.readInt() != 0) {
                    val i1 = parcel.readInt()
                    val v = ArrayList<Parcelable?>(i1)
                    for (x in 0 until i1)
                        // DataList's own class loader resolves the element class names written by
                        // writeParcelable.
                        v.add(parcel.readParcelable<Parcelable>(DataList::class.java.classLoader))
                    v
                } else null) as List<Nothing>?,
                errors = if (parcel.readInt() != 0) {
                    val i1 = parcel.readInt()
                    val v = ArrayList<Error>(i1)
                    for (x in 0 until i1) v.add(Error.CREATOR.createFromParcel(parcel))
                    v
                } else null,
                paging = if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DataList<*>?> = arrayOfNulls(size)
    }
}
