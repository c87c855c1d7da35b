/*
 * Fetches the bids for one custom request, identified by the ListRequest id, then maps the
 * response to T and wraps it in a Result; Rx errors become Result.Exception.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.CustomRequestBidsResponse

import io.reactivex.Single

class CustomRequestBidsCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    @Suppress("UNCHECKED_CAST")
    mapper: Mapper<out T, in CustomRequestBidsResponse>
) : CloudService<ListRequest, T>() {

    private val mapper = mapper as Mapper<T, CustomRequestBidsResponse>

    override fun execute(request: ListRequest): Single<Result<T>> {
        val listRequest = request as ListRequest?
        if (listRequest == null) {
            // Thrown directly from execute, so a null request never reaches the Single or its
            // onErrorReturn.
            throw Throwable("Invalid request")
        }
        // Only the id is sent; the request's page and limit are not used here.
        return service.getCustomRequestBids(path, id = listRequest.id)
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }

}
