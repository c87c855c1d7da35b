/*
 * Carries one review, with its customer and optional paging marker, through Android Parcels and
 * exposes it as Pageable. writeToParcel and CREATOR must keep the same field order: the three
 * ints, the comment, a flagged rating, the date as a Serializable, the customer inline and then
 * paging.
 */
package com.symemex.beautybell.module.review.data.model

import android.os.Parcel
import android.os.Parcelable

import com.symemex.beautybell.data.Pageable
import com.symemex.beautybell.data.model.Paging

import java.util.Date

data class Review(val id: Int,
                  val artisanId: Int,
                  val customerId: Int,
                  val comment: String?,
                  val rating:Double?,
                  val updatedAt: Date?,
                  val customer: Customer,
                  override val paging: Paging?):Pageable,Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeInt(id)
        writeInt(artisanId)
        writeInt(customerId)
        writeString(comment)
        // A nullable Double has no direct parcel form, so a 0 or 1 flag comes first: for a rating
        // of 4.5 the parcel holds 1 then 4.5, and for null it holds only 0.
        if (rating == null){
            writeInt(0)
        }else{
            writeInt(1)
            writeDouble(rating)
        }
        writeSerializable(updatedAt)
        // The customer is written without a class header, so it must be read back with
        // Customer.CREATOR and not with readParcelable.
        customer.writeToParcel(dest, 0)
        writeParcelable(paging, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
            override fun createFromParcel(source: Parcel): Review = with(source){
                Review(
                    readInt(),//id
                    readInt(),//artisanId
                    readInt(),//customerId
                    readString(),//comment
                    if (readInt() != 0){//rating
                        readDouble()
                    } else{
                        null
                    },
                    readSerializable() as Date?,//updatedAt
                    Customer.CREATOR.createFromParcel(source),// customer
                    readParcelable<Paging>(Review::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Review?> {
                return arrayOfNulls(size)
            }
        }
    }
}
