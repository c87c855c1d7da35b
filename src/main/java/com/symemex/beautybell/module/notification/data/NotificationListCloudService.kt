/*
 * Fetches one page of notifications and passes the reply through the given mapper into a Result.
 * The mapper decides what T is, such as a DataList built by NotificationListMapper.
 */
package com.symemex.beautybell.module.notification.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.notification.data.contract.NotificationContract
import com.symemex.beautybell.module.notification.data.model.NotificationListResponse
import io.reactivex.Single

/**
 * Loads one page of the user's notifications.
 */
class NotificationListCloudService<T : ResponseType>(
        private val mPath: String,
        private val mAppType: String?,
        private val mService: NotificationContract,
        private val mapper: Mapper<T, NotificationListResponse>
) : CloudService<ListRequest, T>() {

    /**
     * Only page and limit go to the server; the request's id and ignorePaging are not read. Errors
     * from the call or the mapper become Result.Exception.
     */
    override fun execute(request: ListRequest): Single<Result<T>> =
            mService.getNotificationMessages(mPath, mAppType, request.page, request.limit)
                    .map { toResult(mapper.map(it)) }
                    .onErrorReturn { Result.Exception(it) }
}
