/*
 * Holds optional search filters (price bounds, range, coordinates, id lists, editor-choice flag)
 * together with paging, ordering and keyword settings, so they can be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a strict pair: they
 * write and read the same values in the same order. Any new field must be added at matching
 * positions in both methods, and in the constructor parameter order that createFromParcel relies
 * on.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Editable
import com.symemex.beautybell.data.ListableRequest
import com.symemex.beautybell.data.Request
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson leaves null properties out of the serialized JSON, so filters that were never set are
 * simply absent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FilterRequest(
	override val id: Int? = null,
	val priceMin: Int? = null,
	val priceMax: Int? = null,
	val range: Int? = null,
	val latitude: Double? = null,
	val longitude: Double? = null,
	val districtIds: List<Int>? = null,
	val ratings: List<Int>? = null,
	val categoryIds: List<Int>? = null,
	val categoryTypeIds: List<Int>? = null,
	val isEditorChoice: Boolean? = null,
	override var timestamp: Long? = null,
	override var page: Int = 1,
	var limit: Int = 30,
	override var forceReload: Boolean = false,
	override var ignorePaging: Boolean = false,
    var orderBy: String? = null,
    var orderDirection: String? = null,
	override var keyword: String? = null
) : Parcelable, ListableRequest, Editable, Request {

	/**
	 * Each nullable scalar is written as a presence int: 1 followed by the value, or 0 alone. For
	 * example, priceMin = 50000 writes 1, 50000, while a null priceMin writes just 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (id != null) {
			dest.writeInt(1)
			dest.writeInt(id!!)
		} else {
			dest.writeInt(0)
		}
		if (priceMin != null) {
			dest.writeInt(1)
			dest.writeInt(priceMin!!)
		} else {
			dest.writeInt(0)
		}
		if (priceMax != null) {
			dest.writeInt(1)
			dest.writeInt(priceMax!!)
		} else {
			dest.writeInt(0)
		}
		if (range != null) {
			dest.writeInt(1)
			dest.writeInt(range!!)
		} else {
			dest.writeInt(0)
		}
		if (latitude != null) {
			dest.writeInt(1)
			dest.writeDouble(latitude!!)
		} else {
			dest.writeInt(0)
		}
		if (longitude != null) {
			dest.writeInt(1)
			dest.writeDouble(longitude!!)
		} else {
			dest.writeInt(0)
		}

        // Đảm bảo districtIds không bị null trước khi ghi
        districtIds?.let {
            // Lists are written as the flag, then the size, then each element, so districtIds =
            // [4, 7] writes 1, 2, 4, 7. An empty list writes 1, 0 and reads back as an empty list,
            // not as null.
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (i in it) {
                dest.writeInt(i)
            }
        } ?: dest.writeInt(0) // Ghi 0 nếu districtIds bị null

        // Đảm bảo ratings không bị null trước khi ghi
        ratings?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (s in it) {
                dest.writeInt(s)
            }
        } ?: dest.writeInt(0) // Ghi 0 nếu ratings bị null

        // Đảm bảo categoryIds không bị null trước khi ghi
        categoryIds?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (v in it) {
                dest.writeInt(v)
            }
        } ?: dest.writeInt(0) // Ghi 0 nếu categoryIds bị null
        // Đảm bảo categoryTypeIds không bị null trước khi ghi
        categoryTypeIds?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (v in it) {
                dest.writeInt(v)
            }
        } ?: dest.writeInt(0) // Ghi 0 nếu categoryTypeIds bị null

        if (isEditorChoice != null) {
            dest.writeInt(1)
            // The Boolean sits behind its own presence flag, so false writes 1, 0 and null writes
            // only 0, which keeps all three states distinct.
            dest.writeInt(if (isEditorChoice!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (timestamp != null) {
            dest.writeInt(1)
            dest.writeLong(timestamp!!)
        } else {
            dest.writeInt(0)
        }

        // These fields are non-null, so they are written without a presence flag.
        dest.writeInt(page)
        dest.writeInt(limit)
        dest.writeInt((if (forceReload) 1 else 0))
        dest.writeInt((if (ignorePaging) 1 else 0))
        // writeString accepts null, so the three strings need no flag here.
        dest.writeString(orderBy)
        dest.writeString(orderDirection)
        dest.writeString(keyword)
    }

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<FilterRequest> {
			override fun createFromParcel(source: Parcel): FilterRequest {
				// The arguments are positional, so each read must match the constructor order. The
				// flag read in each condition is consumed before its value, and a flag of 0 skips
				// reading the value entirely.
				return FilterRequest(
					if (source.readInt() == 0) null else source.readInt(),
					if (source.readInt() == 0) null else source.readInt(),
					if (source.readInt() == 0) null else source.readInt(),
					if (source.readInt() == 0) null else source.readInt(),
					if (source.readInt() == 0) null else source.readDouble(),
					if (source.readInt() == 0) null else source.readDouble(),
					if (source.readInt() == 0) null else ArrayList<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } },
					if (source.readInt() == 0) null else ArrayList<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } },
					if (source.readInt() == 0) null else ArrayList<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } },
					if (source.readInt() == 0) null else ArrayList<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } },
					if (source.readInt() == 0) null else source.readInt() != 0,
					if (source.readInt() == 0) null else source.readLong(),
					source.readInt(),
					source.readInt(),
					source.readInt() != 0,
					source.readInt() != 0,
					source.readString(),
					source.readString(),
					source.readString()
				)
			}

			// Required by Parcelable.Creator; it returns an array of nulls of the given size.
			override fun newArray(size: Int): Array<FilterRequest?> {
				return arrayOfNulls(size)
			}
		}
	}
}
