/*
 * Describes a customized booking request (optional id and saved address, event details, start
 * time, custom service lines, address text, area and optional coordinates), which Jackson
 * serializes without null fields and which can be flattened into a Parcel. Each nullable number is
 * written as a 1 or 0 presence int, followed by the value only when present. Strings are written
 * directly because Parcel accepts null strings. createFromParcel must read the fields in exactly
 * the write order.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_NULL)
class CustomizeRequestRequest(
    val id: Int? = null,
    val addressId: Int?,
    val eventName: String?,
    val note: String?,
    val start: String?,
    val customRequestServiceRequests: List<CustomRequestServiceRequest>,
    val addressName: String?,
    val addressDetail: String?,
    val areaId: Int,
    val lat: Double?,
    val lng: Double?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {

    dest.run {
      // also returns the non-null id, so the elvis branch runs only when id is null; for example,
      // id 7 writes 1, 7 and a null id writes just 0.
      id?.also {
        writeInt(1)
        writeInt(id)
      } ?: writeInt(0)

      addressId?.also {
        writeInt(1)
        writeInt(addressId)
      } ?: writeInt(0)

      writeString(eventName)
      writeString(note)
      writeString(start)

      // The list is non-null, so only its size is written, with no presence flag. Each item is the
      // top-level CustomRequestServiceRequest and writes two ints plus its price.
      writeInt(customRequestServiceRequests.size)
      customRequestServiceRequests.forEach { it.writeToParcel(this, 0) }

      writeString(addressName)
      writeString(addressDetail)
      writeInt(areaId)

      lat?.also {
        writeInt(1)
        writeDouble(lat)
      } ?: writeInt(0)

      lng?.also {
        writeInt(1)
        writeDouble(lng)
      } ?: writeInt(0)
    }
  }

  // ================================== STATIC  ==================================

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomizeRequestRequest> =
        object : Parcelable.Creator<CustomizeRequestRequest> {
          override fun createFromParcel(source: Parcel): CustomizeRequestRequest? {

            return CustomizeRequestRequest(
                id = if (source.readInt() != 0) source.readInt() else null,
                addressId = if (source.readInt() != 0) source.readInt() else null,
                eventName = source.readString(),
                note = source.readString(),
                start = source.readString(),
                customRequestServiceRequests =
                    source.readInt().let { count ->
                      val list: MutableList<CustomRequestServiceRequest> = ArrayList(count)
                      // Reads exactly count items, so a count of zero yields an empty list.
                      for (i in 0 until count) {
                        list.add(
                            CustomRequestServiceRequest.CREATOR.createFromParcel(source))
                      }
                      list
                    },
                addressName = source.readString(),
                addressDetail = source.readString(),
                areaId = source.readInt(),
                lat = if (source.readInt() != 0) source.readDouble() else null,
                lng = if (source.readInt() != 0) source.readDouble() else null)
          }

          override fun newArray(size: Int): Array<CustomizeRequestRequest?> {
            return arrayOfNulls(size)
          }
        }
  }
}
