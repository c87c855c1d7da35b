/*
 * Sends an UpdateNotificationMessagesRequest as a PUT through
 * NotificationContract.updateNotificationMessages, using the path and app type fixed at
 * construction. The StatusResponse reply is mapped to T by the mapper and wrapped by toResult.
 */
package com.symemex.beautybell.module.notification.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import com.symemex.beautybell.module.notification.data.model.UpdateNotificationMessagesRequest

import io.reactivex.Single

class UpdateNotificationStatusCloudService<T : ResponseType>(
        private val mPath: String,
        private val mAppType: String?,
        private val mService: NotificationContract,
        mMapper: Mapper<out T, StatusResponse>
) : CloudService<UpdateNotificationMessagesRequest, T>() {

    /**
     * Restores the invariant Mapper type from the out-projected constructor argument, so the
     * mapped value reaches toResult typed as T.
     */
    private val mapper: Mapper<T, StatusResponse> = mMapper as Mapper<T, StatusResponse>

    override fun execute(request: UpdateNotificationMessagesRequest): Single<Result<T>> =
            with(request) {
                if (this == null) {
                    throw Throwable("Invalid request")
                } else {
                    mService.updateNotificationMessages(
                            path = mPath,
                            appType = mAppType,
                            request = this)
                            .map { mapper.map(it) }
                            .map { toResult(it) }
                            .onErrorReturn { Result.Exception(it) }
                }
            }
}
