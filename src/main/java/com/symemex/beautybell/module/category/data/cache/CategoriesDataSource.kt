/*
 * Maps Category entities to and from rows of the "categories" table. It supplies the table name,
 * the row conversion and the list filter that the SQLiteDataSource base works with, and every
 * written row also carries the timestamp the caller passes in.
 */
package com.symemex.beautybell.module.category.data.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Category
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.domain.request.ListRequest

internal class CategoriesDataSource(database: SQLiteDatabase) :
    SQLiteDataSource<ListRequest, Category>(database) {

    override fun getTableName() = "categories"

    override fun toContentValues(entity: Category, timestamp: Long) =
        ContentValues().apply {
            put("id", entity.id)
            put("name", entity.name)
            // The icon is stored in the "logo" column, which fromCursor reads back as the third
            // constructor argument.
            put("logo", entity.icon)
            put("status", entity.status.status)
            put("category_order", entity.order)
            put("timestamp", timestamp)
        }

    override fun fromCursor(cursor: Cursor): Category {
        // Status is read through ItemStatus.fromStatus and falls back to INACTIVE when that
        // returns null; the timestamp column is not read back.
        return Category(
            cursor!!.getInt(cursor.getColumnIndex("id")),
            cursor.getString(cursor.getColumnIndex("name")),
            cursor.getString(cursor.getColumnIndex("logo")),
            cursor.getInt(cursor.getColumnIndex("category_order")),
            null,
            ItemStatus.fromStatus(cursor.getString(cursor.getColumnIndex("status"))) ?: ItemStatus.INACTIVE,
            false,
            null
        )
    }

    /**
     * Returns no condition, so the request, null included, never narrows the list.
     */
    override fun buildFilter(request: ListRequest?): String = ""
}
