/*
 * Holds the outcome of a password change, a status detail plus an optional error list, and lets it
 * travel through Android Parcels. writeToParcel and CREATOR must keep the same order: status
 * first, then a presence flag, then the count and each error.
 */
package com.symemex.beautybell.module.changepassword.data.model

import android.os.Parcel
import android.os.Parcelable

import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status

data class ChangePassword(
    override val status: Status.Detail,
    override val errors: List<Error>?
) : ResponseType, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(status, flags)
            // Flag 1 followed by the size marks a present list and 0 marks null, so an empty list
            // comes back empty rather than null.
            if (errors != null) {
                writeInt(1)
                writeInt(errors.size)
                errors.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePassword> = object : Parcelable.Creator<ChangePassword> {
            override fun createFromParcel(source: Parcel): ChangePassword = source.run {
                fun getData(): Array<Error>? {
                    // The count is read once, when the range is built, before any Error is read.
                    return if (readInt() != 0) {
                        (0 until readInt())
                            .map { readParcelable<Error>(ChangePassword::class.java.classLoader) as Error }
                            .toTypedArray()
                    } else
                        null
                }

                // Status is read before getData to match the write order, and the !! throws if it
                // comes back null.
                ChangePassword(
                    readParcelable(ChangePassword::class.java.classLoader)!!,
                    getData()?.toList()
                )
            }

            override fun newArray(size: Int): Array<ChangePassword?> = arrayOfNulls(size)
        }
    }
}
