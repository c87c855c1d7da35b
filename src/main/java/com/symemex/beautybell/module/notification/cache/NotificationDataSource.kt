/*
 * Saves notifications as rows in the notifications table and reads them back. toContentValues
 * flattens a Notification into one row: its payload data, its status string, its dates as millis,
 * and its page's paging, plus the caller's timestamp. fromCursor reverses that mapping.
 * buildFilter returns an extra AND clause that limits rows to one page.
 */
package com.symemex.beautybell.module.notification.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.notification.data.model.Notification
import java.util.Date

/**
 * Rows of the notifications table, one per notification, stamped with the page they came with.
 */
class NotificationDataSource(db: SQLiteDatabase) : SQLiteDataSource<ListRequest, Notification>(db) {

    override fun getTableName() = "notifications"

    /**
     * A null request, page 0 or ignorePaging gives an empty filter, so rows of every page match.
     * Page 3 gives " AND page = 3".
     */
    override fun buildFilter(request: ListRequest?) =
            if (request == null || request.page == 0 || request.ignorePaging) "" else " AND page = ${request.page}"

    override fun toContentValues(model: Notification, timestamp: Long) = ContentValues().apply {
        put("id", model.id)
        put("user_id", model.userId)
        put("topic", model.topic)
        put("title", model.title)
        put("body", model.body)
        put("data_id", model.payload.data?.id)
        put("data_type", model.payload.data?.type?.type)
        put("status", model.status.status)
        // Missing dates are stored as 0, which fromCursor reads back as a Date at epoch 0, not
        // null.
        put("created_at", model.createdAt?.time ?: 0L)
        put("updated_at", model.updatedAt?.time ?: 0L)
        // A missing icon is stored as an empty string, and fromCursor's takeIf turns it back into
        // a null Uri.
        put("icon", model.icon?.toString() ?: "")
        // These three columns get null when the notification has no paging.
        put("page", model.paging?.currentPage)
        put("total_page", model.paging?.totalPage)
        put("limit_per_page", model.paging?.limitPerPage)
        put("timestamp", timestamp)
    }

    override fun fromCursor(cursor: Cursor): Notification {
        fun i(name: String) = cursor.getInt(cursor.getColumnIndexOrThrow(name))
        fun s(name: String) = cursor.getString(cursor.getColumnIndexOrThrow(name))
        fun l(name: String) = cursor.getLong(cursor.getColumnIndexOrThrow(name))
        // A null data_type means the row was written without payload data, so the rebuilt Payload
        // holds null data and data_id is not read.
        val dataType = s("data_type")
        // A status string that fromStatus does not know falls back to UNREAD.
        return Notification(i("id"), i("user_id"), s("topic"), s("title"), s("body"),
                Notification.Payload(if (dataType == null) null else Notification.Data(i("data_id"), Notification.Type.fromType(dataType))),
                Notification.Status.fromStatus(s("status")) ?: Notification.Status.UNREAD,
                Date(l("created_at")), Date(l("updated_at")),
                s("icon").takeIf { it.isNotEmpty() }?.let { Uri.parse(it) },
                Paging(i("page"), i("limit_per_page"), i("total_page")))
    }
}
