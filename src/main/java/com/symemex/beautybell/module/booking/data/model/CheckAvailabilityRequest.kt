/*
 * Holds an availability query (an artisanId, an optional start time and two optional lists of
 * service and category lines, each with a quantity), which Jackson serializes without null fields
 * and which can be flattened into an Android Parcel. writeToParcel and the CREATOR objects must
 * agree on field order. The outer class writes its two scalars and then each list, handing every
 * item to the nested type's own writeToParcel. createFromParcel reads the same sequence back
 * through the nested CREATORs.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * NON_NULL leaves a null timeStart or list out of the JSON body instead of sending null, but an
 * empty list is still sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CheckAvailabilityRequest(
    val artisanId: Int,
    val timeStart: String?,
    val serviceRequests: List<ServiceRequest>?,
    val customRequestServiceRequests: List<CustomRequestServiceRequest>?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The field order here is the parcel layout: createFromParcel reads artisanId, timeStart and
    // then both lists in exactly this sequence, so reordering either side shifts every later read.
    dest.writeInt(artisanId)
    dest.writeString(timeStart)

    // Each list is written as a presence flag, then its size and items
    if (serviceRequests != null) {
      // Example: a single ServiceRequest(5, 2) becomes the ints 1, 1, 5, 2, while an empty list
      // becomes 1, 0 and is read back as an empty list, not null.
      dest.writeInt(1)
      dest.writeInt(serviceRequests.size)
      // Items are written inline with no per-item header, so the reader knows how many two-int
      // pairs follow only from the size just written.
      serviceRequests.forEach { it.writeToParcel(dest, 0) }
    } else {
      dest.writeInt(0)
    }
    if (customRequestServiceRequests != null) {
      dest.writeInt(1)
      dest.writeInt(customRequestServiceRequests.size)
      customRequestServiceRequests.forEach { it.writeToParcel(dest, 0) }
    } else {
      dest.writeInt(0)
    }
  }

  override fun toString(): String =
      "CheckAvailabilityRequest(artisanId=$artisanId, timeStart=$timeStart, serviceRequests=$serviceRequests, customRequestServiceRequests=$customRequestServiceRequests)"

  // ================================== STATIC ==================================

  @JsonInclude(JsonInclude.Include.NON_NULL)
  data class ServiceRequest(val serviceId: Int, val quantity: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(serviceId)
      dest.writeInt(quantity)
    }

    // ========================== VALUE OBJECT ==========================

    override fun toString(): String = "ServiceRequest(serviceId=$serviceId, quantity=$quantity)"

    // ========================== STATIC ==========================

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ServiceRequest> =
          object : Parcelable.Creator<ServiceRequest> {
            override fun newArray(size: Int): Array<ServiceRequest?> {
              return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ServiceRequest? {
              return ServiceRequest(serviceId = parcel.readInt(), quantity = parcel.readInt())
            }
          }
    }
  }

  /**
   * Shares its simple name with the top-level CustomRequestServiceRequest in this package; inside
   * CheckAvailabilityRequest the name resolves to this nested type, whose parcel layout is two
   * ints with no price.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  data class CustomRequestServiceRequest(val categoryTypeId: Int, val quantity: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(categoryTypeId)
      dest.writeInt(quantity)
    }

    // ========================== VALUE OBJECT ==========================

    override fun toString(): String =
        "CustomRequestServiceRequest(categoryTypeId=$categoryTypeId, quantity=$quantity)"

    // ========================== STATIC ==========================

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CustomRequestServiceRequest> =
          object : Parcelable.Creator<CustomRequestServiceRequest> {
            override fun newArray(size: Int): Array<CustomRequestServiceRequest?> {
              return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): CustomRequestServiceRequest? {
              return CustomRequestServiceRequest(
                  categoryTypeId = parcel.readInt(), quantity = parcel.readInt())
            }
          }
    }
  }

  // ========================== STATIC ==========================

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckAvailabilityRequest> =
        object : Parcelable.Creator<CheckAvailabilityRequest> {
          override fun newArray(size: Int): Array<CheckAvailabilityRequest?> {
            return arrayOfNulls(size)
          }

          override fun createFromParcel(parcel: Parcel): CheckAvailabilityRequest? {
            // Kotlin evaluates named arguments in the order they are written, so the reads below
            // consume the parcel in the order writeToParcel produced it.
            return CheckAvailabilityRequest(
                artisanId = parcel.readInt(),
                timeStart = parcel.readString(),
                serviceRequests =
                    if (parcel.readInt() != 0) {
                      // The condition has already consumed the presence flag, so this next int is
                      // the item count, which is also used as the initial list capacity.
                      parcel.readInt().let { count ->
                        ArrayList<ServiceRequest>(count).also { list ->
                          repeat(count) { list.add(ServiceRequest.CREATOR.createFromParcel(parcel)) }
                        }
                      }
                    } else null,
                customRequestServiceRequests =
                    if (parcel.readInt() != 0) {
                      parcel.readInt().let { count ->
                        ArrayList<CustomRequestServiceRequest>(count).also { list ->
                          repeat(count) {
                            list.add(CustomRequestServiceRequest.CREATOR.createFromParcel(parcel))
                          }
                        }
                      }
                    } else null)
          }
        }
  }
}
