/*
 * Deletes one notification on the server and maps the reply to a Status. The request's id is sent
 * as a one-item list. The reply is cast to StatusResponse for the untyped mapper, and the mapper's
 * result is cast to Status.
 */
package com.symemex.beautybell.module.notification.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import io.reactivex.Single

/**
 * Deletes the notification whose id the request carries.
 */
class DeleteNotificationCloudService(
        private val mPath: String,
        private val mAppType: String?,
        private val mService: NotificationContract,
        private val mapper: Mapper<Any, Any>
) : CloudService<ListRequest, Status>() {

    /**
     * A failed call, or a failed cast inside map, reaches onErrorReturn and arrives as
     * Result.Exception instead of an error signal.
     */
    override fun execute(request: ListRequest): Single<Result<Status>> =
            mService.deleteNotificationMessages(mPath, mAppType, listOf(request.id))
                    .map { toResult(mapper.map(it as StatusResponse) as Status) }
                    .onErrorReturn { Result.Exception(it) }
}
