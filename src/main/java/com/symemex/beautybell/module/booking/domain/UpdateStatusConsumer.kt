/*
 * Writes the booking returned by a successful status update back into the booking cache of the
 * owning UseCaseUpdateBookingStatusImpl. That class attaches it with doOnSuccess, so the write
 * runs before subscribers receive the result.
 */
package com.symemex.beautybell.module.booking.domain

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest
import io.reactivex.functions.Consumer

class UpdateStatusConsumer(private val useCase: UseCaseUpdateBookingStatusImpl) :
  Consumer<Result<*>> {

  override fun accept(t: Result<*>?) {
    if (t is Result.Success) {
      val booking: Booking? = (t.response as Detail<*>).content as Booking?
      if (booking != null && booking.bookingId != 0) {
        val cache: Cache<*, Booking>? =
          this.useCase.mCache
        if (cache != null) {
          cache.dataSource.update(booking)
        }
      }
    }
  }
}
