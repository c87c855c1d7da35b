/*
 * Sends a bid-acceptance BookingStatusRequest to the backend at the configured path and turns the
 * reply into a Result. The reply is cast to BookingDetailResponse, converted to T by the injected
 * mapper and wrapped by toResult. Any error in the call or in mapping is emitted as
 * Result.Exception instead of as a stream error.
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

class AcceptCustomRequestCloudService<T: ResponseType>(
    val mPath: String,
    val mService: BookingContract,
    mMapper: Mapper<T, BookingDetailResponse>
) : CloudService<BookingStatusRequest, T>() {

    private val mapper: Mapper<T, BookingDetailResponse> = mMapper

    override fun execute(request: BookingStatusRequest): Single<Result<T>> {
        // The require check throws IllegalArgumentException synchronously, before the Single
        // exists, so onErrorReturn never turns it into a Result.
        val bookingStatusRequest = request as BookingStatusRequest?

        require(bookingStatusRequest != null) { "Request must not empty!" }

        return mService.acceptCustomRequestBid(mPath, bookingStatusRequest)
            .map { response ->
                val bookingResponse = response as BookingDetailResponse

                return@map mapper.map(bookingResponse)
            }
            .map { toResult(it) }
            .onErrorReturn { throwable -> Result.Exception(throwable) }
    }

}
