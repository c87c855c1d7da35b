/*
 * Sends a push token to the server and turns the reply into a Result. execute posts the request
 * through NotificationContract.pushToken with the path and app type fixed at construction. It maps
 * the StatusResponse to T with the mapper and wraps that through toResult. Any error raised in the
 * stream becomes Result.Exception.
 */
package com.symemex.beautybell.module.notification.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import com.symemex.beautybell.module.notification.data.model.PushTokenRequest

import io.reactivex.Single

class PushTokenCloudService<T : ResponseType>(
        private val mPath: String,
        private val mAppType: String?,
        private val mService: NotificationContract,
        mMapper: Mapper<out T, StatusResponse>
) : CloudService<PushTokenRequest, T>() {

    /**
     * The cast drops the out-projection, so map can be called and its result is typed as T.
     */
    private val mapper: Mapper<T, StatusResponse> = mMapper as Mapper<T, StatusResponse>

    override fun execute(request: PushTokenRequest): Single<Result<T>> =
            with(request) {
                if (this == null) {
                    throw Throwable("Invalid request")
                } else {
                    mService.pushToken(
                            path = mPath,
                            appType = mAppType,
                            request = this)
                            .map { mapper.map(it) }
                            .map { toResult(it) }
                            .onErrorReturn { Result.Exception(it) }
                }
            }
}
