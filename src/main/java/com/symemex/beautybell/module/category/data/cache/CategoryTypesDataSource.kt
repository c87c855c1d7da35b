/*
 * Maps CategoryType entities to and from rows of the "category_types" table for the
 * SQLiteDataSource base. For example, a ListRequest with id 5 gives the filter " AND
 * service_category_id = 5", while a null request or an id of zero or below gives an empty string.
 */
package com.symemex.beautybell.module.category.data.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.CategoryType
import com.symemex.beautybell.domain.request.ListRequest

internal class CategoryTypesDataSource(database: SQLiteDatabase) :
    SQLiteDataSource<ListRequest, CategoryType>(database) {

    override fun getTableName() = "category_types"

    override fun toContentValues(entity: CategoryType, timestamp: Long) =
        ContentValues().apply {
            put("id", entity.id)
            // Links the type to its parent category row, and buildFilter matches on this column.
            put("service_category_id", entity.serviceCategoryId)
            put("name", entity.name)
            put("description", entity.description)
            put("timestamp", timestamp)
        }

    /**
     * The timestamp is not read back, and the last two arguments are fixed values rather than
     * column data.
     */
    override fun fromCursor(cursor: Cursor) = CategoryType(
        cursor!!.getInt(cursor.getColumnIndex("id")),
        cursor.getInt(cursor.getColumnIndex("service_category_id")),
        cursor.getString(cursor.getColumnIndex("name")),
        cursor.getString(cursor.getColumnIndex("description")),
        false,
        null
    )

    // Restricts to the types of one category when a positive id is requested
    override fun buildFilter(request: ListRequest?) =
        if (request != null && request.id > 0) {
            "" + " AND service_category_id = ${request.id}"
        } else ""
}
