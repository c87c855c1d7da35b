/*
 * Holds one line of a customized service request and passes it through a Parcel, with price as a
 * serialized BigDecimal and updatedAt as epoch milliseconds.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

/**
 * A service line of a customized request (booking id, service type, title, offered price, quantity).
 */
data class CustomizeRequestService(
    val id: Int,
    val serviceId: Int,
    val title: String?,
    val price: BigDecimal,
    val quantity: Int,
    val note: String?,
    val updatedAt: Date
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; updatedAt comes back as a new Date holding the same
     * millisecond value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readSerializable() as BigDecimal,
        parcel.readInt(), parcel.readString(), Date(parcel.readLong())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(serviceId)
        parcel.writeString(title)
        parcel.writeSerializable(price)
        parcel.writeInt(quantity)
        parcel.writeString(note)
        parcel.writeLong(updatedAt.time)
    }

    override fun describeContents() = 0

    /**
     * Kotlin exposes a companion named CREATOR as a static field of that name in the outer class,
     * which is where Android looks for the Creator.
     */
    companion object CREATOR : Parcelable.Creator<CustomizeRequestService> {
        override fun newArray(size: Int) = arrayOfNulls<CustomizeRequestService>(size)
        override fun createFromParcel(parcel: Parcel) = CustomizeRequestService(parcel)
    }
}
