/*
 * Holds a booking availability answer (a status detail, optional errors and a yes/no flag) as a
 * ResponseType that can also be passed through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and the CREATOR's createFromParcel must read them back in that same order:
 * status, then the error-list marker and items, then the flag. equals and hashCode use all three
 * fields, so instances with the same content compare equal.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status

class Availability(
    override val status: Status.Detail,
    override val errors: List<Error>?,
    val available: Boolean
): ResponseType, Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is Availability &&
                status == other.status &&
                errors == other.errors &&
                available == other.available
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (errors?.hashCode() ?: 0)
        // Each field is folded in with factor 31, and the flag counts as 1 or 0; for example, with
        // status and errors hashing to 0 and available true, the result is 1.
        result = 31 * result + (if (available) 1 else 0)
        return result
    }

    override fun toString(): String = "Availability(status=$status, errors=$errors, available=$available)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(status, flags)
        // A present list is written as a 1 marker, its size and its items; an absent one as 0
        val errorList = errors
        if (errorList != null) {
            parcel.writeInt(1)
            parcel.writeInt(errorList.size)
            for (error in errorList) {
                parcel.writeParcelable(error, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // The flag goes out as an int because it is read back with a != 0 test.
        parcel.writeInt(if (available) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Availability> {
            override fun createFromParcel(parcel: Parcel): Availability {
                return Availability(
                    status = parcel.readParcelable(Availability::class.java.classLoader)!!,
                    errors = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<Error>(size)
                        for (index in 0 until size) {
                            list.add(parcel.readParcelable<Error>(Availability::class.java.classLoader)!!)
                        }
                        list
                    } else {
                        null
                    },
                    available = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Availability?> {
                return arrayOfNulls(size)
            }
        }
    }
}
