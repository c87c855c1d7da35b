/*
 * Moves a cart, its items and their service types through a Parcel. Each of the three classes
 * writes its fields in a fixed order, and its Parcel constructor reads them back in that same
 * order. Each class has a companion named CREATOR, which becomes the static field Android looks
 * for when it rebuilds a Parcelable. Cart also satisfies Pageable through its optional paging.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.Pageable
import java.math.BigDecimal

/**
 * The services picked from one beautician (id, name, avatar) before booking.
 */
data class Cart(
    val id: Int,
    val name: String?,
    val avatar: Media?,
    val items: MutableList<Item>,
    override val paging: Paging? = null
) : Parcelable, Pageable {

    /**
     * Reads in writeToParcel's order. The !! relies on a list always being written, which holds
     * because items is non-null. The list comes back as a new ArrayList, so it stays mutable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString(), parcel.readParcelable(Media::class.java.classLoader),
        parcel.createTypedArrayList(Item.CREATOR)!!, parcel.readParcelable(Paging::class.java.classLoader)
    )

    /**
     * The item titles joined with ", ".
     */
    fun serviceNames() = items.joinToString(", ") { it.title.toString() }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeParcelable(avatar, flags)
        parcel.writeTypedList(items)
        parcel.writeParcelable(paging, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun newArray(size: Int) = arrayOfNulls<Cart>(size)
        override fun createFromParcel(parcel: Parcel) = Cart(parcel)
    }

    /**
     * One service in the cart with its service types, fee, note and quantity.
     */
    data class Item(
        val id: Int,
        val title: String?,
        val description: String?,
        val cartId: Int,
        val serviceTypes: List<ServiceType>?,
        val serviceFee: BigDecimal,
        val note: String?,
        var quantity: Int
    ) : Parcelable {

        /**
         * serviceTypes reads back as null only if null was written. The fee travels through Java
         * serialization because Parcel has no BigDecimal writer, and it is cast back here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
            parcel.createTypedArrayList(ServiceType.CREATOR), parcel.readSerializable() as BigDecimal,
            parcel.readString(), parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeInt(cartId)
            parcel.writeTypedList(serviceTypes)
            parcel.writeSerializable(serviceFee)
            parcel.writeString(note)
            // quantity is a var, so the current quantity is what gets written.
            parcel.writeInt(quantity)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            override fun createFromParcel(parcel: Parcel) = Item(parcel)
        }
    }

    data class ServiceType(val id: Int, val name: String?) : Parcelable {

        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ServiceType> {
            override fun newArray(size: Int) = arrayOfNulls<ServiceType>(size)
            override fun createFromParcel(parcel: Parcel) = ServiceType(parcel)
        }
    }
}
