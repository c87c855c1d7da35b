/*
 * Carries a gallery upload confirmation (status, an optional gallery item and optional errors)
 * through Android Parcels. Each writeToParcel writes its fields and the matching Creator reads
 * them back in the same order, so any reordered or added field must change both sides together.
 * The nullable item and error list each get a 1/0 int flag before their contents.
 */
package com.symemex.beautybell.module.gallery.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.Error

data class GalleryUploadConfirmed(
    override val status: Status.Detail,
    val item: GalleryItem?,
    override val errors: List<Error>?,
) : ResponseType, Parcelable {

    /**
     * The uploaded item in parcel form; its timestamps are Long here, while the JSON response
     * model keeps them as strings.
     */
    data class GalleryItem(
        val userId: Int,
        val folder: String?,
        val key: String?,
        val format: String?,
        val type: String?,
        val id: Int,
        val media: Media?,
        val createdAt: Long,
        val updatedAt: Long,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<GalleryItem> {
            /**
             * Values are read in the exact order writeToParcel writes them: int, four strings,
             * int, media, two longs.
             */
            override fun createFromParcel(inp: Parcel): GalleryItem = GalleryItem(
                inp.readInt(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readString(),
                inp.readInt(),
                inp.readParcelable(GalleryItem::class.java.classLoader),
                inp.readLong(),
                inp.readLong(),
            )

            override fun newArray(size: Int): Array<GalleryItem?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(userId)
            parcel.writeString(folder)
            parcel.writeString(key)
            parcel.writeString(format)
            parcel.writeString(type)
            parcel.writeInt(id)
            // A null media is written as a null marker, which readParcelable turns back into null.
            parcel.writeParcelable(media, flags)
            parcel.writeLong(createdAt)
            parcel.writeLong(updatedAt)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<GalleryUploadConfirmed> {
        /**
         * Reads the status, then the item flag and item, then the error flag, count and entries,
         * mirroring writeToParcel.
         */
        override fun createFromParcel(inp: Parcel): GalleryUploadConfirmed = GalleryUploadConfirmed(
            inp.readParcelable(GalleryUploadConfirmed::class.java.classLoader)!!,
            if (inp.readInt() != 0) GalleryItem.CREATOR.createFromParcel(inp)
            else null,
            if (inp.readInt() != 0) {
                val len = inp.readInt()
                // The capacity is the stored count. For example, flag 1 and count 2 read two Error
                // parcelables, while flag 0 gives a null list rather than an empty one.
                ArrayList<Error>(len).also { list ->
                    repeat(len) {
                        list.add(inp.readParcelable(GalleryUploadConfirmed::class.java.classLoader)!!)
                    }
                }
            } else null,
        )

        override fun newArray(size: Int): Array<GalleryUploadConfirmed?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(status, flags)
        if (item != null) {
            out.writeInt(1)
            // The item's fields follow the flag inline rather than as a nested parcelable, so the
            // Creator reads them through GalleryItem.CREATOR directly.
            item.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }

        if (errors != null) {
            val len = errors.size
            out.writeInt(1)
            out.writeInt(len)
            errors.forEach {
                out.writeParcelable(it, flags)
            }
        } else {
            out.writeInt(0)
        }
    }
}
