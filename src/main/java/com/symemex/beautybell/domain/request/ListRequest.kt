/*
 * Holds the parameters of one list query and implements Parcelable so it can be written into a
 * Parcel and rebuilt. writeToParcel and Creator.createFromParcel must handle the fields in the
 * same order. Nullable timestamp and statusIds are each preceded by an int presence flag. equals,
 * hashCode and toString each cover the same ten properties, so a new property must be added to all
 * three and to both parcel methods.
 */
package com.symemex.beautybell.domain.request

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Editable
import com.symemex.beautybell.data.ListableRequest
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Null properties such as an unset keyword, orderBy or statusIds are left out of the JSON rather
 * than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ListRequest(
        override val id: Int = 0,
        override var keyword: String? = null,
        override var timestamp: Long? = null,
        override var page: Int = 1,
        var limit: Int = 30,
        override var forceReload: Boolean = false,
        override var ignorePaging: Boolean = false,
        var orderBy: String? = null,
        var orderDirection: String? = null,
        var statusIds: List<Int>? = null
) : Parcelable, ListableRequest, Editable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the values in a fixed order that createFromParcel reads back one for one. Changing an
     * order or a write width on one side only shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(keyword)
            // Nullable values are written as a presence flag followed by the value
            timestamp?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeInt(page)
            writeInt(limit)
            // Booleans go out as 1 or 0 and are read back as true for any non-zero int.
            writeInt(if (forceReload) 1 else 0)
            writeInt(if (ignorePaging) 1 else 0)
            writeString(orderBy)
            writeString(orderDirection)
            // For listOf(4, 7) this writes 1, 2, 4, 7. An empty list writes 1, 0 and comes back as
            // an empty list, while null writes only 0 and comes back as null.
            statusIds?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { statusId -> writeInt(statusId) }
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ListRequest> {
        override fun createFromParcel(parcel: Parcel): ListRequest = ListRequest(
                id = parcel.readInt(),
                keyword = parcel.readString(),
                timestamp = if (parcel.readInt() != 0) parcel.readLong() else null,
                page = parcel.readInt(),
                limit = parcel.readInt(),
                forceReload = parcel.readInt() != 0,
                ignorePaging = parcel.readInt() != 0,
                orderBy = parcel.readString(),
                orderDirection = parcel.readString(),
                statusIds = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                } else null
        )

        override fun newArray(size: Int): Array<ListRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListRequest> = Creator()
    }

    /**
     * Identity short-circuits first. Otherwise every property must match, and statusIds uses List
     * equality, so [1, 2] and [2, 1] differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            other is ListRequest
                    && id == other.id
                    && keyword == other.keyword
                    && timestamp == other.timestamp
                    && page == other.page
                    && limit == other.limit
                    && forceReload == other.forceReload
                    && ignorePaging == other.ignorePaging
                    && orderBy == other.orderBy
                    && orderDirection == other.orderDirection
                    && statusIds == other.statusIds

        }
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, counting null as 0 and
     * booleans as 1 or 0. For id 5 the second step gives 155 plus keyword's hash.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + page.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + (if (forceReload) 1 else 0)
        result = 31 * result + (if (ignorePaging) 1 else 0)
        result = 31 * result + (orderBy?.hashCode() ?: 0)
        result = 31 * result + (orderDirection?.hashCode() ?: 0)
        result = 31 * result + (statusIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ListRequest(")
            append("id=").append(id).append(", ")
            append("keyword=").append(keyword).append(", ")
            append("timestamp=").append(timestamp).append(", ")
            append("page=").append(page).append(", ")
            append("limit=").append(limit).append(", ")
            append("forceReload=").append(forceReload).append(", ")
            append("ignorePaging=").append(ignorePaging).append(", ")
            append("orderBy=").append(orderBy).append(", ")
            append("orderDirection=").append(orderDirection).append(", ")
            append("statusIds=").append(statusIds)
            append(")")
        }
    }
}
