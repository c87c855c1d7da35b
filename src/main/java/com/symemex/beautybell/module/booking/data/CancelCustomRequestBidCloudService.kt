/*
 * Sends a cancel for a custom request bid under the configured path, passing the booking status
 * request as is. The booking detail response is then mapped to the requested result type. Mapping
 * and toResult run inside the Single chain, so an exception from the mapper is emitted as
 * Result.Exception.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingDetailResponse
import com.symemex.beautybell.module.booking.data.model.BookingStatusRequest

import io.reactivex.Single

class CancelCustomRequestBidCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    private val mapper: Mapper<T, BookingDetailResponse>
) : CloudService<BookingStatusRequest, T>() {

    override fun execute(request: BookingStatusRequest): Single<Result<T>> {
        // The null guard throws synchronously when execute is called, before any Single exists, so
        // the onErrorReturn below does not catch it.
        val bookingStatusRequest = request as BookingStatusRequest?
            ?: throw IllegalArgumentException("Request must not empty!")
        return service.cancelCustomRequestBid(
            path,
            bookingStatusRequest
        ).map {
            // When this mapper is BookingDetailMapper, its throws for a non-200 code or a missing
            // booking come out of the onErrorReturn below as Result.Exception.
            mapper.map(it)
        }.map {
            toResult(it)
        }.onErrorReturn {
            Result.Exception(it)
        }
    }
}
