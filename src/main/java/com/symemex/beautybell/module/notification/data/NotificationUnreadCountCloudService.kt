/*
 * Requests the current user's unread notification count and maps the reply with the given mapper.
 * The request value is never read, so callers may pass null.
 */
package com.symemex.beautybell.module.notification.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import com.symemex.beautybell.module.notification.data.model.NotificationUnreadCountResponse
import io.reactivex.Single

/**
 * Asks for the user's unread notification count; the request carries nothing.
 */
class NotificationUnreadCountCloudService<T : ResponseType>(
        private val mPath: String,
        private val mAppType: String?,
        private val mService: NotificationContract,
        private val mapper: Mapper<T, NotificationUnreadCountResponse>
) : CloudService<Any?, T>() {

    /**
     * Failures in the call or in the mapper come back as Result.Exception rather than as an error
     * on the Single.
     */
    override fun execute(request: Any?): Single<Result<T>> =
            mService.getNotificationUnreadCount(mPath, mAppType)
                    .map { toResult(mapper.map(it)) }
                    .onErrorReturn { Result.Exception(it) }
}
