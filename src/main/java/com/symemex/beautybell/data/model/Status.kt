/*
 * Models a response status: a Detail with an int code and optional message, plus an optional list
 * of Error entries, exposed as a ResponseType. writeToParcel writes the Detail first, then a
 * presence flag, the count and each error, and the Parcel constructor reads them back in that
 * order. Detail has no presence flag, so status must always be present.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable

data class Status(
        override val status: Detail,
        override val errors: List<Error>?
) : ResponseType, Parcelable {

    override fun describeContents() = 0

    constructor(parcel: Parcel) : this(
            Detail.CREATOR.createFromParcel(parcel),
            parcel.run {
                if (readInt() != 0) {
                    // Reads the errors in index order; an empty list, written as flag 1 and count
                    // 0, comes back as an empty list rather than null.
                    List<Error>(readInt()) { Error.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                }
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside run, this is dest, so writeInt and the nested writeToParcel calls target the
        // parcel and not the Status.
        dest.run {
            status.writeToParcel(this, 0)
            val nonNullErrors = errors
            if (null != nonNullErrors) {
                writeInt(1)
                writeInt(nonNullErrors.size)
                nonNullErrors.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
        }
    }

    data class Detail(
            val code: Int,
            val message: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(code)
                writeString(message)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Detail> {

                override fun newArray(size: Int) = arrayOfNulls<Detail>(size)

                override fun createFromParcel(parcel: Parcel) = Detail(parcel)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Status> {

            override fun newArray(size: Int) = arrayOfNulls<Status>(size)

            override fun createFromParcel(parcel: Parcel) = Status(parcel)
        }
    }
}
