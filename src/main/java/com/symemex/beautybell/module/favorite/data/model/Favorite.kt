/*
 * Holds an artisan id and a customer id as a Parcelable, written and read back as two ints in a
 * fixed order.
 */
package com.symemex.beautybell.module.favorite.data.model

import android.os.Parcel
import android.os.Parcelable

class Favorite(val artisanId: Int, val customerId: Int) : Parcelable{


    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<Favorite> {
        override fun newArray(size: Int) = arrayOfNulls<Favorite>(size)

        /**
         * Reads the ints in the order writeToParcel writes them, artisanId then customerId;
         * swapping either side swaps the ids.
         */
        override fun createFromParcel(source: Parcel?): Favorite? =
            Favorite(source!!.readInt(), source.readInt())

    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeInt(artisanId)
        dest.writeInt(customerId)
    }

    override fun describeContents() = 0
}
