package com.symemex.beautybell.module.booking.domain

import android.os.Parcelable
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Address
import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.booking.data.model.BookingRequest
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Books an artisan, first creating the address when the request carries no saved address id.
 */
class UseCaseBookingImpl<T : Parcelable>(
  private val mAddressService: Service<AddressRequest, Detail<Address>>,
  private val mBookingService: Service<BookingRequest, Detail<T>>,
  private val mCache: Cache<AddressRequest, Address>
) : UseCase {

  override fun execute(args: Any?): Single<*> {

    val flowBooking: Single<*>
    // A null argument calls no service; Single.fromObservable on an empty Observable ends with
    // NoSuchElementException instead of a value.
    val bookingRequest: BookingRequest? = args as BookingRequest?
    flowBooking = if (bookingRequest != null) {
      // With a saved address id the request goes straight to the booking service.
      if (bookingRequest.addressId != null) {
        mBookingService.execute(bookingRequest)
      } else {
        // No saved address yet: create it first, then book with the new address
        val addressRequest = AddressRequest(addressId = null,
          addressName = bookingRequest.addressName,
          addressDetail = bookingRequest.addressDetail,
          areaId = bookingRequest.areaId,
          lat = bookingRequest.lat,
          lng = bookingRequest.lng)
        mAddressService.execute(addressRequest).map { result ->
          if (result is Result.Success) {
            val address = result.response.data
            if (address != null) {
              // The created address goes to the cache data source before the booking call.
              mCache.dataSource.isCached(address)
              // Rebuilds the request with the server's address id, name, detail and location, so
              // the booking refers to the stored address.
              val articles = BookingRequest(artisanId = bookingRequest.artisanId,
                addressId = address.addressId, eventName = bookingRequest.eventName,
                start = bookingRequest.start,
                bookingServiceRequests = bookingRequest.bookingServiceRequests,
                addressName = address.name, addressDetail = address.detail,
                areaId = address.location.areaId, lat = address.location.latitude,
                lng = address.location.longitude)
              mBookingService.execute(articles)
            } else {
              null
            }
          } else {
            // A failed address call yields an empty Single and no booking call.
            Single.fromObservable(Observable.empty<Any>())
          }
        }
      }
    } else {
      Single.fromObservable(Observable.empty<Any>())
    }

    return flowBooking
  }

  /**
   * Always returns an empty Single, but an argument that is not a BookingRequest still fails the
   * cast.
   */
  override fun executeEmpty(args: Any?): Single<*> {
    var flowBooking: Single<*>
    val bookingRequest: BookingRequest? = args as BookingRequest?
    flowBooking = Single.fromObservable(Observable.empty<Any>())
    return flowBooking
  }

}
