/*
 * Sends a customized request, always calling the address service first with the request's
 * addressId passed as the address id. On success, the returned address goes into the address
 * cache, and its id, name, detail and location replace those fields in a rebuilt request for the
 * customize service. A failed address result is passed on unchanged. executeCache makes no calls.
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
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest
import io.reactivex.Observable
import io.reactivex.Single

/**
 * T is the content type of the customize response. The address cache is only written here, never
 * read.
 */
class UseCaseCustomizeRequestImpl<T : Parcelable>(
  private val mAddressService: Service<AddressRequest, Detail<Address>>,
  private val mCustomizeService: Service<CustomizeRequestRequest, Detail<T>>,
  private val mCache: Cache<AddressRequest, Address>) : UseCase<CustomizeRequestRequest, Detail<T>> {

  override fun execute(args: CustomizeRequestRequest): Single<Result<Detail<T>>> {
    var flowCustomize: Single<Result<Detail<T>>>
    val customizeRequestRequest: CustomizeRequestRequest? = args

    flowCustomize = if (customizeRequestRequest != null) {
      // Unlike booking, a non-null addressId does not skip this call; it is sent as the id.
      val addressRequest = AddressRequest(id = customizeRequestRequest.addressId,
        name = customizeRequestRequest.addressName,
        detail = customizeRequestRequest.addressDetail,
        areaId = customizeRequestRequest.areaId,
        lat = customizeRequestRequest.lat,
        lng = customizeRequestRequest.lng)
      mAddressService.execute(addressRequest).flatMap { result ->
        if (result is Result.Success) {
          val address = result.response.content
          if (address != null) {
            // The address is cached before the customize call, so it stays cached if that call
            // fails.
            mCache.dataSource.insert(address)
            // The id, eventName, note, start and service list are copied from the input. The
            // address fields come from the server's reply, such as lat from
            // address.location.latitude.
            val customizeRequest = CustomizeRequestRequest(id = customizeRequestRequest.id,
              addressId = address.id, eventName = customizeRequestRequest.eventName,
              note = customizeRequestRequest.note, start = customizeRequestRequest.start,
              customRequestServiceRequests = customizeRequestRequest.customRequestServiceRequests,
              addressName = address.name,
              addressDetail = address.detail, areaId = address.location.areaId,
              lat = address.location.latitude, lng = address.location.longitude)
            mCustomizeService.execute(customizeRequest)
          } else {
            // Null content makes no customize call and ends the Single without a value.
            Single.fromObservable(Observable.empty<Result<Detail<T>>>())
          }
        } else {
          // A failed address call passes its result on and makes no customize call.
          @Suppress("UNCHECKED_CAST")
          Single.just(result as Result<Detail<T>>)
        }
      }
    } else {
      Single.fromObservable(Observable.empty<Result<Detail<T>>>())
    }
    return flowCustomize
  }

  /**
   * Always returns an empty Single.
   */
  override fun executeCache(args: CustomizeRequestRequest): Single<Result<Detail<T>>> {
    var flowCustomize: Single<Result<Detail<T>>>
    val customizeRequestRequest: CustomizeRequestRequest? = args
    flowCustomize = Single.fromObservable(Observable.empty<Result<Detail<T>>>())
    return flowCustomize
  }

}
