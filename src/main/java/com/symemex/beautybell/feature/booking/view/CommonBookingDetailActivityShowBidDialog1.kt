/*
 * Positive-button handler of the bid dialog: it builds a status pair from the booking, the BID
 * status id and the amount typed in the currency field, then wraps the pair in Optional.Some and
 * passes it to g on the bid view model's update-status object.
 */
package com.symemex.beautybell.feature.booking.view

import android.content.DialogInterface
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.view.custom.CurrencyEditText
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.BookingStatus

class CommonBookingDetailActivityShowBidDialog1(
  val detailActivity: CommonBookingDetailActivity,
  val booking: Booking,
  val editText: CurrencyEditText
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    val pair = detailActivity.buildBookingStatusPair(booking, BookingStatus.BID.getStatusId(), editText.decimalValue)
    detailActivity.getCustomRequestBidViewModel().getUpdateBookingStatus().g(
      Optional.Some(pair)
    )
  }
}
