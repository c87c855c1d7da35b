/*
 * Wraps one response item with its status and field errors and passes it through a Parcel; the
 * status is written inline by its own writeToParcel and read back through Status.Detail.CREATOR,
 * so the two must stay in step.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Response holding one item: the status, the content and the field errors.
 */
data class Detail<T>(
    override val status: Status.Detail,
    val content: T,
    override val errors: List<Error>?
) : ResponseType, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status.writeToParcel(parcel, 0)
        // writeValue only handles the types Parcel knows, so content must be one of them; the
        // Creator hands it back typed as Any?.
        parcel.writeValue(content)
        parcel.writeTypedList(errors)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Detail<*>> {
            override fun newArray(size: Int) = arrayOfNulls<Detail<*>>(size)
            override fun createFromParcel(parcel: Parcel) = Detail<Any?>(
                Status.Detail.CREATOR.createFromParcel(parcel),
                parcel.readValue(Detail::class.java.classLoader),
                parcel.createTypedArrayList(Error.CREATOR)
            )
        }
    }
}
