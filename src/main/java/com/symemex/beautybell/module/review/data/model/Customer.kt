/*
 * Carries a review's customer through Android Parcels: writeToParcel writes id, name and avatar in
 * that order and CREATOR reads them back in the same order, so a change to one side must be
 * mirrored on the other.
 */
package com.symemex.beautybell.module.review.data.model

import android.os.Parcel
import android.os.Parcelable

import com.symemex.beautybell.data.Media

data class Customer(val id: Int,
                    val name: String?,
                    val avatarUrl: Media?):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(id)
        writeString(name)
        // Review writes these fields inline inside its own parcel, so any change here also shifts
        // Review's later fields.
        writeParcelable(avatarUrl, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(source: Parcel): Customer = with(source){
                Customer(
                    readInt(),
                    readString(),
                    readParcelable(Customer::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
