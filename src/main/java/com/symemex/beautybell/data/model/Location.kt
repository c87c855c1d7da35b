/*
 * Carries a location record (area, province and district ids, administrative names, postal code,
 * optional coordinates and optional Paging) through Android Parcels. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR hands that constructor to the
 * platform, so the two must change together. Nullable strings go through readString/writeString
 * directly, while the nullable numbers and the nested Paging each get an int presence flag first.
 */
package com.symemex.beautybell.data.model

import android.os.Parcel
import android.os.Parcelable
import com.symemex.beautybell.data.Pageable

class Location(
    val areaId: Int,
    val provinceId: Int,
    val districtId: Int,
    val provinceName: String?,
    val districtName: String?,
    val districtType: String?,
    val subDistrictName: String?,
    val urbanVillageName: String?,
    val postalCode: String?,
    var latitude: Double?,
    var longitude: Double?,
    override val paging: Paging?
) : Parcelable, Pageable {

    /**
     * Reads by position with no field tags, so a field added or reordered in writeToParcel alone
     * shifts every later value; for example, a null latitude reads flag 0 and moves straight on to
     * the longitude flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) Paging.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(areaId)
        parcel.writeInt(provinceId)
        parcel.writeInt(districtId)
        parcel.writeString(provinceName)
        parcel.writeString(districtName)
        parcel.writeString(districtType)
        parcel.writeString(subDistrictName)
        parcel.writeString(urbanVillageName)
        parcel.writeString(postalCode)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val lat = latitude
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }
        val lng = longitude
        if (lng != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        } else {
            parcel.writeInt(0)
        }
        if (paging != null) {
            parcel.writeInt(1)
            paging.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {

            override fun newArray(size: Int) = arrayOfNulls<Location>(size)

            override fun createFromParcel(parcel: Parcel) = Location(parcel)
        }
    }
}
