/*
 * Upload states that travel through Parcels by name: writeToParcel writes the constant's name and
 * CREATOR reads it back with valueOf.
 */
package com.symemex.beautybell.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Used to track upload status
 */
enum class UploadStatus : Parcelable {
    WAITING, UPLOADING, FAILED, SUCCESS, DELETE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadStatus> = object : Parcelable.Creator<UploadStatus> {
            // Renaming a constant breaks reading parcels written before; a null string or an
            // unknown name throws.
            override fun createFromParcel(parcel: Parcel): UploadStatus = UploadStatus.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UploadStatus?> = arrayOfNulls(size)
        }
    }
}
