/*
 * Column-name constants for notification rows. from_id, to_id and booking_id link sender,
 * recipient and booking, and is_read and is_push are flags.
 */
package com.symemex.beautybell.data.cache.sql

class NotificationSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val from_id = "from_id"
        const val to_id = "to_id"
        const val booking_id = "booking_id"
        const val title = "title"
        const val data = "data"
        const val is_read = "is_read"
        const val is_push = "is_push"
        const val type = "type"
        const val created_at = "created_at"
    }

}
