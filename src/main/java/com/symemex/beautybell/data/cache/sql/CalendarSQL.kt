/*
 * Column-name constants for calendar rows; _id_serialized holds the column name id.
 */
package com.symemex.beautybell.data.cache.sql

class CalendarSQL {

    companion object {
        const val _id = "_id"

        const val _id_serialized = "id"
        const val end = "end"
        const val title = "title"
    }

}
