/*
 * Wraps a single search name as a Parcelable that also satisfies Searchable, writing and reading
 * that one string.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Searchable

/**
 * As a data class, two requests are equal when their names match.
 */
data class SearchRequest(
        override val name: String
) : Parcelable, Searchable {

    constructor(parcel: Parcel) : this(
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchRequest> {

            override fun newArray(size: Int) = arrayOfNulls<SearchRequest>(size)

            override fun createFromParcel(parcel: Parcel) = SearchRequest(parcel)
        }
    }
}
