/*
 * Copies status, count and errors into a Detail. A missing status gives code 0 and missing data
 * gives count 0, so a count of 0 alone does not show whether data arrived.
 */
package com.symemex.beautybell.module.notification.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.notification.data.model.NotificationUnreadCountResponse

/**
 * The unread count as a Detail; 0 when the server sends none.
 */
class NotificationUnreadCountDetailMapper : Mapper<Detail<Int>, NotificationUnreadCountResponse> {

    /**
     * Errors stay null when the reply has none.
     */
    override fun map(response: NotificationUnreadCountResponse) = Detail(
            Status.Detail(response.status?.code ?: 0, response.status?.message),
            response.data?.count ?: 0,
            response.error?.map { Error(it.message, it.parameter, it.value) })
}
