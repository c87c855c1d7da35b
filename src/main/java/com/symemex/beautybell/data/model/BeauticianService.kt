/*
 * A service listing that can be passed between Android components as a Parcelable. writeToParcel
 * and the private parcel constructor share one field order: the ids, title and description, the
 * price as a Serializable, and the status by enum name. Three optional parts follow (cover, paging
 * and the category list), each preceded by a 1 or 0 presence flag. The category list also writes
 * its size after the flag, so the reader knows how many CategoryType entries follow.
 * getCategoryNames joins those entries for display.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.Pageable
import java.math.BigDecimal
import java.util.ArrayList

data class BeauticianService(
    val id: Int,
    val artisanId: Int,
    val title: String?,
    val description: String?,
    val price: BigDecimal?,
    val status: ItemStatus,
    val cover: Media?,
    override val paging: Paging?,
    val categoryTypes: List<CategoryType>?
) : Parcelable, Pageable {
    companion object CREATOR : Parcelable.Creator<BeauticianService> {
        override fun createFromParcel(parcel: Parcel): BeauticianService {
            return BeauticianService(parcel)
        }

        override fun newArray(size: Int): Array<BeauticianService?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        ItemStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) Media.CREATOR.createFromParcel(
            parcel
        ) else null,
        if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(
            parcel
        ) else null,
        if (parcel.readInt() != 0) {
            // size-prefixed list of category types
            val size = parcel.readInt()
            val list = ArrayList<CategoryType>(size)
            for (i in 0 until size) {
                list.add(CategoryType.CREATOR.createFromParcel(parcel))
            }
            list
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(artisanId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeSerializable(price)
        // The status is written as the constant's name and rebuilt with ItemStatus.valueOf, so
        // reordering the enum constants does not change the parcel.
        parcel.writeString(status.name)
        if (cover != null) {
            parcel.writeInt(1)
            cover.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (paging != null) {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (categoryTypes != null) {
            parcel.writeInt(1)
            // Example: two categories write 1, then 2, then both entries, while a null list writes
            // only 0.
            parcel.writeInt(categoryTypes.size)
            for (category in categoryTypes) {
                category.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getCategoryNames (): String? {
        // Example: categories named Hair and Nails give "Hair, Nails". A null list gives null, and
        // an empty list gives an empty string.
        return categoryTypes?.joinToString(", ") { it.name }
    }
}
