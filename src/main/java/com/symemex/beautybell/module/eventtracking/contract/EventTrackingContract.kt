/*
 * Declares the Retrofit POST call that EventTrackingCloudService uses to log events.
 */
package com.symemex.beautybell.module.eventtracking.contract

import com.symemex.beautybell.data.model.EventTrackingRequest
import com.symemex.beautybell.data.model.response.StatusResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EventTrackingContract {

    /**
     * The URL is path, then appType, then the literal EventLog, joined with no separator, and the
     * request is sent as the body.
     */
    @POST("{path}{appType}EventLog")
    fun trackEvent(
            @Path("path") path: String,
            @Path("appType") appType: String,
            @Body request: EventTrackingRequest): Single<StatusResponse>
}
