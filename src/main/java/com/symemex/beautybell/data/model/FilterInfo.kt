/*
 * Describes a selectable filter entry of one of three kinds, searchable by name and passed between
 * Android components as a Parcel. Equality and hashing use only id, so changing the mutable
 * selected flag leaves an entry's place in sets and maps unchanged. writeToParcel and
 * Creator.createFromParcel must keep the same field order: id, optional parentId, name, selected,
 * type name.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Searchable

data class FilterInfo(
    val id: Int,
    val parentId: Int?,
    override val name: String,
    var selected: Boolean,
    val type: FilterType
) : Parcelable, Searchable {

    enum class FilterType {
        CATEGORY,
        CATEGORY_TYPE,
        LOCATION,
    }

    override fun equals(other: Any?): Boolean {
        return (other as? FilterInfo)?.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "FilterInfo(id=$id, parentId=$parentId, name=$name, selected=$selected, type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            // A presence flag precedes the optional parent id
            if (parentId != null) {
                writeInt(1)
                writeInt(parentId)
            } else {
                writeInt(0)
            }
            writeString(name)
            writeInt(if (selected) 1 else 0)
            writeString(type.name)
        }
    }

    class Creator : Parcelable.Creator<FilterInfo> {
        override fun createFromParcel(src: Parcel): FilterInfo {
            return FilterInfo(
                src.readInt(),
                if (src.readInt() != 0) src.readInt() else null,
                src.readString()!!,
                src.readInt() != 0,
                FilterType.valueOf(src.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<FilterInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterInfo> = Creator()
    }
}
