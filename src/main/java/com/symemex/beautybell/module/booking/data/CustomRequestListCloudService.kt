/*
 * Loads a page of custom requests: the ListRequest page and limit go to the list endpoint with the
 * configured path, the booking list response is mapped to T and wrapped in a Result, and Rx errors
 * become Result.Exception.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingListResponse

import io.reactivex.Single

class CustomRequestListCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    @Suppress("UNCHECKED_CAST")
    mapper: Mapper<out T, in BookingListResponse>
) : CloudService<ListRequest, T>() {

    private val mapper = mapper as Mapper<T, BookingListResponse>

    override fun execute(request: ListRequest): Single<Result<T>> {
        val listRequest = request as ListRequest?
        if (listRequest == null) {
            throw Throwable("Invalid request")
        }
        // Unlike the bids service, the id is not used here; paging rests entirely on the page and
        // limit the caller supplies.
        return service.getCustomRequestList(path, page = listRequest.page, limit = listRequest.limit)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }

}
