/*
 * Saves a customize request: execute chooses between the create and update endpoints from the
 * request id, sends the request with the configured path, maps the returned booking detail to T
 * and wraps it in a Result. Errors emitted by either call or by the mapper become
 * Result.Exception.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.BookingDetailResponse
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest

import io.reactivex.Single

class CreateCustomizeRequestCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    @Suppress("UNCHECKED_CAST")
    mapper: Mapper<out T, in BookingDetailResponse>
) : CloudService<CustomizeRequestRequest, T>() {

    private val mapper = mapper as Mapper<T, BookingDetailResponse>

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun execute(request: CustomizeRequestRequest): Single<Result<T>> {
        val customizeRequest = request as CustomizeRequestRequest?
        require(customizeRequest != null) {
            "Request must not empty!"
        }
        // A missing or zero id means a new request, any other id updates an existing one
        val call = if (customizeRequest.id == null || (customizeRequest.id != null && customizeRequest.id == 0)) {
            // For example, an id of null or 0 posts a new request here, while an id of 42 takes
            // the update branch below.
            service.createCustomRequest(path, customizeRequest)
        } else {
            service.updateCustomRequest(path, customizeRequest)
        }

        // Whichever endpoint ran, its response goes through the same mapper, so both calls must
        // emit something that mapper accepts.
        return call
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }

}
