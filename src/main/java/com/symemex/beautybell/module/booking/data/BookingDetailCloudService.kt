/*
 * Fetches one booking by id from the backend at the configured path and returns it as a Result.
 * Only the ListRequest's id is sent. The reply is cast to BookingDetailResponse, converted to T by
 * the injected mapper and wrapped by toResult, and any network or mapping error becomes
 * Result.Exception.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingDetailResponse
import io.reactivex.Single

class BookingDetailCloudService<T: ResponseType>(
    val mPath: String,
    val mService: BookingContract,
    mMapper: Mapper<T, BookingDetailResponse>
) : CloudService<ListRequest, T>() {

    private val mapper: Mapper<T, BookingDetailResponse> = mMapper

    override fun execute(request: ListRequest): Single<Result<T>> {
        // The require check throws to the caller of execute before any request is made, outside
        // the onErrorReturn handling.
        val detailRequest = request as ListRequest?

        require(detailRequest != null) { "Request must not empty!" }

        return mService.getBooking(mPath, detailRequest.id)
            .map { response ->
                val bookingResponse = response as BookingDetailResponse

                return@map mapper.map(bookingResponse)
            }
            .map { toResult(it) }
            .onErrorReturn { throwable -> Result.Exception(throwable) }
    }

}
