/*
 * Pairs a beautician service with the cart item chosen for it, if there is one, and makes the pair
 * parcelable. Identity rests on the service id alone: equals and hashCode ignore cartItem, so in a
 * set or as map keys, two entries for the same service count as one even when their cart items
 * differ. cartItem is a var, so it can be replaced without changing equality.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.Cart

class BeauticianServiceCart(
    val beauticianService: BeauticianService,
    var cartItem: Cart.Item?): Parcelable {

    override fun equals(other: Any?): Boolean {
        // The safe cast turns null or any other type into false.
        return (other as? BeauticianServiceCart)?.let {
            it.beauticianService.id == this.beauticianService.id
        } ?: false
    }

    override fun hashCode(): Int {
        return this.beauticianService.id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BeauticianServiceCart(beauticianService=$beauticianService, cartItem=$cartItem)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(beauticianService, flags)
        // cartItem may be null; readParcelable returns null for it on the way back, which is why
        // the second constructor argument has no !!.
        parcel.writeParcelable(cartItem, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<BeauticianServiceCart> {

        override fun createFromParcel(parcel: Parcel): BeauticianServiceCart {
            return BeauticianServiceCart(
                parcel.readParcelable(BeauticianServiceCart::class.java.classLoader)!!,
                parcel.readParcelable(BeauticianServiceCart::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<BeauticianServiceCart?> {
            return arrayOfNulls(size)
        }
    }
}
