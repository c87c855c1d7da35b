/*
 * A news item that can be passed between Android components as a Parcelable and that takes part in
 * paging through Pageable. writeToParcel and CREATOR.createFromParcel must handle the same ten
 * fields in the same order. equals, hashCode and toString also cover all ten fields.
 */
package com.symemex.beautybell.module.news.data.model

import android.os.Parcel
import android.os.Parcelable

import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.NewsStatus
import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.model.Paging

import java.util.Date

class News (val id: Int,
            val title: String?,
            val summary: String?,
            val content: String?,
            val newsStatus: NewsStatus?,
            val authorId: Int,
            val createdAt: Date?,
            val updatedAt: Date?,
            val cover: Media?,
            override val paging: Paging?): Pageable, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or removing
     * a field on one side only shifts every later read onto the wrong value.
     */
    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel (parcel: Parcel): News {
            return News (parcel.readInt (),
                         parcel.readString (),
                         parcel.readString (),
                         parcel.readString (),
                         NewsStatus.valueOf (parcel.readString ()!!),
                         parcel.readInt (),
                         parcel.readSerializable () as Date?,
                         parcel.readSerializable () as Date?,
                         parcel.readParcelable (News::class
                                                        .java
                                                        .classLoader),
                         parcel.readParcelable (News::class
                                                        .java
                                                        .classLoader))
        }

        /**
         * The array starts with every slot null, as Parcelable.Creator expects.
         */
        override fun newArray (size: Int): Array <News?> {
            return arrayOfNulls (size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents (): Int {
        return 0
    }

    override fun writeToParcel (parcel: Parcel, flags: Int) {
        parcel.writeInt (id)
        parcel.writeString (title)
        parcel.writeString (summary)
        parcel.writeString (content)
        // Writing requires newsStatus to be set, because the non-null assertion throws on null.
        parcel.writeString (newsStatus!!.name)
        parcel.writeInt (authorId)
        // Both dates go through Java serialization, and a null date is written and read back as
        // null.
        parcel.writeSerializable (createdAt)
        parcel.writeSerializable (updatedAt)
        parcel.writeParcelable (cover, flags)
        parcel.writeParcelable (paging, flags)
    }

    /**
     * Compares every field with ==, so the dates, cover and paging use their own equals. Two News
     * with the same id but any other differing field are not equal.
     */
    override fun equals (other: Any?): Boolean {
        return when {
            this === other -> true
            other is News -> (id == other.id &&
                        title == other.title &&
                        summary == other.summary &&
                        content == other.content &&
                        newsStatus == other.newsStatus &&
                        authorId == other.authorId &&
                        createdAt == other.createdAt &&
                        updatedAt == other.updatedAt &&
                        cover == other.cover &&
                        paging == other.paging)
            else -> false
        }
    }

    /**
     * Builds the hash from the same ten fields as equals, so equal objects hash alike. Each step
     * multiplies by 31 and adds the next field, and a null field adds 0. Int overflow wraps around
     * silently.
     */
    override fun hashCode (): Int {
        var result = id
        result = 31 * result + (title?.hashCode () ?: 0)
        result = 31 * result + (summary?.hashCode () ?: 0)
        result = 31 * result + (content?.hashCode () ?: 0)
        result = 31 * result + (newsStatus?.hashCode () ?: 0)
        result = 31 * result + authorId
        result = 31 * result + (createdAt?.hashCode () ?: 0)
        result = 31 * result + (updatedAt?.hashCode () ?: 0)
        result = 31 * result + (cover?.hashCode () ?: 0)
        result = 31 * result + (paging?.hashCode () ?: 0)
        return result
    }

    /**
     * Lists the fields in declaration order, in the same form as a data class's toString.
     */
    override fun toString (): String {
        return StringBuilder ("News(id=")
                .append (id)
                .append (", title=")
                .append (title)
                .append (", summary=")
                .append (summary)
                .append (", content=")
                .append (content)
                .append (", newsStatus=")
                .append (newsStatus)
                .append (", authorId=")
                .append (authorId)
                .append (", createdAt=")
                .append (createdAt)
                .append (", updatedAt=")
                .append (updatedAt)
                .append (", cover=")
                .append (cover)
                .append (", paging=")
                .append (paging)
                .append (")")
                .toString ()
    }
}
