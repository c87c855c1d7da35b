/*
 * Submits a bid on a custom request: the status request is posted with the configured path, the
 * returned booking detail is mapped to T, and the outcome is wrapped in a Result. Errors in the Rx
 * chain are turned into Result.Exception.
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

class CustomRequestBidCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    @Suppress("UNCHECKED_CAST")
    mapper: Mapper<out T, in BookingDetailResponse>
) : CloudService<BookingStatusRequest, T>() {

    /**
     * The unchecked cast drops the out and in projections so that map accepts a
     * BookingDetailResponse and returns T.
     */
    private val mapper = mapper as Mapper<T, BookingDetailResponse>

    override fun execute(request: BookingStatusRequest): Single<Result<T>> {
        val statusRequest = request as BookingStatusRequest?
        require(statusRequest != null) {
            "Request must not empty!"
        }
        val call = service.createCustomRequestBid(path, statusRequest)

        return call
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }

}
