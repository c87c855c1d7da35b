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
        private val mapper: Mapper<T, StatusResponse>) : CloudService() {

    /**
     * A null or non-EventTrackingRequest request throws here, before the Single exists, so it
     * reaches the caller directly. Network and mapping errors instead become Result.Exception
     * values.
     */
    override fun fetch(request: Any?): Single<*> {
        return service.trackEvent(path,
                appType,
                request as EventTrackingRequest? ?: throw Throwable("EventTrackingRequest must not empty!"))
                .map(mapper::map)
                .map(this::toResult)
                .onErrorReturn(Result::Exception)
    }

}
