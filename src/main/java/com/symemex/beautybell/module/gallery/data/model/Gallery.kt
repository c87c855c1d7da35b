/*
 * Defines a gallery entry that can be paged in lists and passed between Android components as a
 * Parcelable. Only status and checked can change after construction, which lets the upload state
 * and the selection flag be updated in place. writeToParcel and createFromParcel must handle the
 * same twelve values in the same order, or the fields are read back shifted.
 */
package com.symemex.beautybell.module.gallery.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.UploadStatus
import com.symemex.beautybell.data.model.Paging
import java.util.Date

data class Gallery(

        val userId: Int = 0,
        val folder: String? = "",
        val key: String? = "",
        val media: Media?,
        val format: String? = "",
        val type: String? = "",
        val id: Int = 0,
        val createdAt: Date? = Date(),
        val updatedAt: Date? = Date(),
        override val paging: Paging? = null,
        var status: UploadStatus?,
        var checked: Boolean = false

) : Pageable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(folder)
        parcel.writeString(key)
        parcel.writeParcelable(media, flags)
        parcel.writeString(format)
        parcel.writeString(type)
        parcel.writeInt(id)
        // Dates go in as Serializable objects, so a null date survives the round trip as null.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeParcelable(paging, flags)
        // Status must be non-null before parcelling, and the enum is stored by its name.
        parcel.writeString(status!!.name)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (checked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Gallery> {

        override fun createFromParcel(parcel: Parcel): Gallery {
            // The arguments are positional and follow the write order exactly, so a new field
            // needs a matching write and read at the same position.
            return Gallery(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(Gallery::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readParcelable(Gallery::class.java.classLoader),
                    UploadStatus.valueOf(parcel.readString()),
                    parcel.readInt() != 0
                    )
        }

        override fun newArray(size: Int): Array<Gallery?> {
            return arrayOfNulls(size)
        }
    }
}
