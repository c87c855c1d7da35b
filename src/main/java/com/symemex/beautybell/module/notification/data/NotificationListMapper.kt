/*
 * Turns the server's notification list reply into a DataList of Notification. Status and errors
 * are copied first, and a non-200 code returns with no items or paging. Otherwise each item gets
 * its payload type, status and dates parsed, and every item shares the one Paging built for the
 * page.
 */
package com.symemex.beautybell.module.notification.data

import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.notification.data.model.Notification
import com.symemex.beautybell.module.notification.data.model.NotificationListResponse
import java.util.Date
import java.util.Locale

/**
 * Maps a notification list page; every item carries the page's paging, as the cache stores it.
 */
class NotificationListMapper(private val mLocale: Locale) : Mapper<DataList<Notification>, NotificationListResponse> {

    override fun map(response: NotificationListResponse): DataList<Notification> {
        // A missing status becomes code 0, which the 200 check below treats as a failure.
        val status = Status.Detail(response.status?.code ?: 0, response.status?.message)
        val errors = response.error?.map { Error(it.message, it.parameter, it.value) }
        if (status.code != 200) return DataList(status, null, errors, null)
        val data = response.data
        // Absent paging fields default to 1, so a reply without paging reads as page 1 of 1 with
        // limit 1.
        val paging = Paging(data?.paging?.currentPage ?: 1, data?.paging?.limitPerPage ?: 1, data?.paging?.totalPage ?: 1)
        val items = data?.list?.map {
            // An item with no payload data gets a Payload holding null, and an unknown status
            // becomes UNREAD.
            Notification(it.id, it.userId, it.topic, it.title, it.body,
                    Notification.Payload(it.payload?.data?.let { d -> Notification.Data(d.id, Notification.Type.fromType(d.type)) }),
                    Notification.Status.fromStatus(it.status) ?: Notification.Status.UNREAD,
                    Date(MediaSessionCompat.serverTimeMillis(it.createdAt, mLocale)),
                    Date(MediaSessionCompat.serverTimeMillis(it.updatedAt, mLocale)),
                    it.icon?.let { icon -> Uri.parse(icon) },
                    paging)
        }
        // items is null when the reply carries no list.
        return DataList(status, items, errors, paging)
    }
}
