/*
 * Updates a booking's status, optionally checking availability first, and writes the updated
 * booking into the booking cache through UpdateStatusConsumer. The check runs only when both the
 * availability service and a CheckAvailabilityRequest are present. An unavailable answer yields
 * Result.Exception(NotAvailable) and makes no update. A null BookingStatusRequest ends the Single
 * with no value, and executeCache makes no calls.
 */
package com.symemex.beautybell.module.booking.domain

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Booking
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.booking.data.model.Availability
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest
import com.symemex.beautybell.module.booking.data.model.CheckAvailabilityRequest
import io.reactivex.Observable
import io.reactivex.Single

/**
 * mCache is internal so that UpdateStatusConsumer can read it. A null cache means no cache write
 * happens.
 */
class UseCaseUpdateBookingStatusImpl(
  private val mBookingService: Service<BookingStatusRequest, Detail<Booking>>,
  private val mCheckAvailabilityService: Service<CheckAvailabilityRequest, Availability>?,
  internal val mCache: Cache<*, Booking>?) : UseCase<Pair<BookingStatusRequest?, CheckAvailabilityRequest?>, Detail<Booking>> {

  override fun execute(args: Pair<BookingStatusRequest?, CheckAvailabilityRequest?>): Single<Result<Detail<Booking>>> {

    var flowUpdate: Single<Result<Detail<Booking>>>
    val pair: Pair<BookingStatusRequest?, CheckAvailabilityRequest?>? = args
    flowUpdate = if (pair != null) {
      val bookingStatusRequest = pair.first
      if (bookingStatusRequest != null) {
        val checkAvailabilityRequest = pair.second
        // Without an availability check the status is updated directly
        if (mCheckAvailabilityService == null || checkAvailabilityRequest == null) {
          mBookingService.execute(bookingStatusRequest).doOnSuccess(UpdateStatusConsumer(this))
        } else {
          // The update call starts only after the check's Single succeeds.
          mCheckAvailabilityService.execute(checkAvailabilityRequest).flatMap {
            if (it is Result.Success) {
              if (it.response.available) {
                mBookingService.execute(bookingStatusRequest).doOnSuccess(UpdateStatusConsumer(this))
              } else {
                // NotAvailable is wrapped in a Result, so subscribers get a value rather than an
                // error.
                Single.fromObservable(Observable.just<Result<Detail<Booking>>>(Result.Exception(NotAvailable())))
              }
            } else {
              // A check result that is not a Success, such as a failed call, still lets the status
              // update go ahead.
              mBookingService.execute(bookingStatusRequest).doOnSuccess(UpdateStatusConsumer(this))
            }
          }
        }
      } else {
        Single.fromObservable(Observable.empty<Result<Detail<Booking>>>())
      }
    } else {
      Single.fromObservable(Observable.empty<Result<Detail<Booking>>>())
    }

    return flowUpdate
  }

  /**
   * Ignores args and never reads mCache.
   */
  override fun executeCache(args: Pair<BookingStatusRequest?, CheckAvailabilityRequest?>): Single<Result<Detail<Booking>>> {
    var flowUpdate: Single<Result<Detail<Booking>>>
    val pair: Pair<BookingStatusRequest?, CheckAvailabilityRequest?>? = args
    flowUpdate = Single.fromObservable(Observable.empty<Result<Detail<Booking>>>())
    return flowUpdate
  }

}
