/*
 * Sends an event-tracking request through EventTrackingContract and turns the returned
 * StatusResponse into a Result. The response goes first through the injected mapper to T, and then
 * through toResult from the CloudService base class.
 */
package com.symemex.beautybell.module.eventtracking

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.eventtracking.contract.EventTrackingContract

import io.reactivex.Single

class EventTrackingCloudService<T : ResponseType>(
        private val path: String,
        private val appType: String,
        private val service: EventTrackingContract,
        private val mapper: Mapper<T, StatusResponse>) : CloudService<EventTrackingRequest, T>() {

    /**
     * Network and mapping errors become Result.Exception values.
     */
    override fun execute(request: EventTrackingRequest): Single<Result<T>> {
        // path and appType fill the two URL placeholders in the contract, so together they choose
        // the endpoint. For example, path "api/" with appType "Customer" gives
        // "api/CustomerEventLog".
        return service.trackEvent(path,
                appType,
                request)
                .map(mapper::map)
                .map(this::toResult)
                .onErrorReturn { Result.Exception(it) }
    }

}
