/*
 * Checks booking availability remotely: execute picks one of two BookingContract endpoints
 * depending on whether the request lists services, maps the response to the caller's type and
 * wraps it in a Result. Errors raised inside the Single by the call or the mapper arrive as
 * Result.Exception values rather than as Rx errors.
 */
package com.symemex.beautybell.module.booking.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.booking.data.contract.BookingContract
import com.symemex.beautybell.module.booking.data.model.AvailabilityResponse
import com.symemex.beautybell.module.booking.data.model.CheckAvailabilityRequest

import io.reactivex.Single

class CheckAvailabilityCloudService<T : ResponseType>(
    private val path: String,
    private val service: BookingContract,
    @Suppress("UNCHECKED_CAST")
    mapper: Mapper<out T, in AvailabilityResponse>
) : CloudService<CheckAvailabilityRequest, T>() {

    /**
     * The unchecked cast drops the out and in projections so that map can take an
     * AvailabilityResponse and its output can be returned as T.
     */
    private val mapper = mapper as Mapper<T, AvailabilityResponse>

    override fun execute(request: CheckAvailabilityRequest): Single<Result<T>> {
        val availabilityRequest = request as CheckAvailabilityRequest?
        require(availabilityRequest != null) {
            "Request must not empty!"
        }

        // Any non-null serviceRequests list, even an empty one, goes to the service endpoint; only
        // null goes to the custom-request endpoint.
        val call = if (availabilityRequest.serviceRequests != null) service.checkServiceAvailability(
            path,
            availabilityRequest
        ) else service.checkCustomRequestAvailability(
            path,
            availabilityRequest
        )

        return call
            .map { mapper.map(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.Exception(it) }
    }

}
