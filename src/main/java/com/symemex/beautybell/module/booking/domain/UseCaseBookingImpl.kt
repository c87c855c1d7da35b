/*
 * Books an artisan, first creating an address through the address service when the request has no
 * addressId. After a successful address call, the returned address goes into the address cache,
 * and its id, name, detail and location replace the request's address fields before the booking
 * service runs. The calls run in order through flatMap, and every path returns a Single of Result.
 * executeCache makes no calls.
 */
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
 * T is the content type of the booking response. The address cache is only written here, never
 * read.
 */
class UseCaseBookingImpl<T : Parcelable>(
  private val mAddressService: Service<AddressRequest, Detail<Address>>,
  private val mBookingService: Service<BookingRequest, Detail<T>>,
  private val mCache: Cache<AddressRequest, Address>
) : UseCase<BookingRequest, Detail<T>> {

  override fun execute(args: BookingRequest): Single<Result<Detail<T>>> {

    val flowBooking: Single<Result<Detail<T>>>
    // Single.fromObservable on an empty Observable ends with
    // NoSuchElementException instead of a value.
    val bookingRequest: BookingRequest? = args
    flowBooking = if (bookingRequest != null) {
      // With an addressId, the request goes to the booking service unchanged and no address is
      // created.
      if (bookingRequest.addressId != null) {
        mBookingService.execute(bookingRequest)
      } else {
        // No saved address yet: create it first, then book with the new address
        val addressRequest = AddressRequest(id = null,
          name = bookingRequest.addressName,
          detail = bookingRequest.addressDetail,
          areaId = bookingRequest.areaId,
          lat = bookingRequest.lat,
          lng = bookingRequest.lng)
        mAddressService.execute(addressRequest).flatMap { result ->
          if (result is Result.Success) {
            val address = result.response.content
            if (address != null) {
              // The address is inserted before booking, so it stays cached even if the booking
              // call then fails.
              mCache.dataSource.insert(address)
              // The address fields come from the server's address, e.g. areaId, lat and lng from
              // address.location. The artisan, event, start and services are copied from the
              // input.
              val articles = BookingRequest(artisanId = bookingRequest.artisanId,
                addressId = address.id, eventName = bookingRequest.eventName,
                start = bookingRequest.start,
                bookingServiceRequests = bookingRequest.bookingServiceRequests,
                addressName = address.name, addressDetail = address.detail,
                areaId = address.location.areaId, lat = address.location.latitude,
                lng = address.location.longitude)
              mBookingService.execute(articles)
            } else {
              // A success with null content makes no booking call and ends the Single without a
              // value.
              Single.fromObservable(Observable.empty<Result<Detail<T>>>())
            }
          } else {
            // A failed address call passes its result on and makes no booking call.
            @Suppress("UNCHECKED_CAST")
            Single.just(result as Result<Detail<T>>)
          }
        }
      }
    } else {
      Single.fromObservable(Observable.empty<Result<Detail<T>>>())
    }

    return flowBooking
  }

  /**
   * Always returns an empty Single.
   */
  override fun executeCache(args: BookingRequest): Single<Result<Detail<T>>> {
    var flowBooking: Single<Result<Detail<T>>>
    val bookingRequest: BookingRequest? = args
    flowBooking = Single.fromObservable(Observable.empty<Result<Detail<T>>>())
    return flowBooking
  }

}
