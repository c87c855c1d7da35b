/*
 * Carries one custom-request line with a category type, a quantity and an optional price. It
 * flattens to a Parcel as two ints followed by the price as a serializable value, and
 * createFromParcel reads them back in the same order.
 */
package com.symemex.beautybell.module.booking.data.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class CustomRequestServiceRequest(val categoryTypeId: Int, val quantity: Int, val price: BigDecimal?) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(categoryTypeId)
    dest.writeInt(quantity)
    // A null price is written as a null serializable and comes back as null through the nullable
    // cast in createFromParcel.
    dest.writeSerializable(price)
  }

  // ================================== STATIC  ==================================

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomRequestServiceRequest> =
        object : Parcelable.Creator<CustomRequestServiceRequest> {
          override fun createFromParcel(source: Parcel): CustomRequestServiceRequest =
              CustomRequestServiceRequest(
                  categoryTypeId = source.readInt(),
                  quantity = source.readInt(),
                  price = source.readSerializable() as BigDecimal?)

          override fun newArray(size: Int): Array<CustomRequestServiceRequest?> = arrayOfNulls(size)
        }
  }
}
