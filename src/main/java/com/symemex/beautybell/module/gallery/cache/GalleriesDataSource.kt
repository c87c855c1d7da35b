/*
 * Stores Gallery objects as rows of an SQLite table named at construction, through the
 * SQLiteDataSource base class. toContentValues flattens a gallery, its media and its paging into
 * columns along with a caller-supplied timestamp, and fromCursor reads the same column names back,
 * so a column renamed in one must be renamed in the other. Because each row keeps its page number,
 * buildFilter can read a single page back.
 */
package com.symemex.beautybell.module.gallery.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.UploadStatus
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.gallery.data.model.Gallery

class GalleriesDataSource(
    private val tableName: String,
    db: SQLiteDatabase
) : SQLiteDataSource<ListRequest, Gallery>(db) {

    override fun getTableName(): String = tableName

    /**
     * Rows are matched on the id column alone, and the result is the number of rows SQLite
     * removed, which is 0 when no row has this id.
     */
    override fun delete(item: Gallery): Int {
        return database.delete(tableName, "id = ?", arrayOf(item.id.toString()))
    }

    /**
     * Nullable parts are written as SQL NULL, so a gallery without media leaves url and
     * serving_url empty, and one without paging leaves all three paging columns empty.
     */
    override fun toContentValues(data: Gallery, timestamp: Long): ContentValues {
        return ContentValues().apply {
            put("id", data.id)
            put("customer_id", data.userId)
            put("folder", data.folder)
            put("key", data.key)
            put("format", data.format)
            put("type", data.type)
            put("url", data.media?.url)
            put("serving_url", data.media?.servingUrl)
            put("page", data.paging?.currentPage)
            put("total_page", data.paging?.totalPage)
            put("limit_per_page", data.paging?.limitPerPage)
            put("folder", data.folder)
            put("created_at", data.createdAt?.time)
            put("updated_at", data.updatedAt?.time)
            put("timestamp", timestamp)
        }
    }

    override fun fromCursor(cursor: Cursor): Gallery {
        val page =
            Paging(
                cursor.getInt(cursor.getColumnIndex("page")),
                cursor.getInt(cursor.getColumnIndex("limit_per_page")),
                cursor.getInt(cursor.getColumnIndex("total_page"))
            )

        return Gallery(
            userId = cursor.getInt(cursor.getColumnIndex("customer_id")),
            folder = cursor.getString(cursor.getColumnIndex("folder")),
            key = cursor.getString(cursor.getColumnIndex("key")),
            media = Media(
                cursor.getString(cursor.getColumnIndex("url")),
                cursor.getString(cursor.getColumnIndex("serving_url"))
            ),
            format = cursor.getString(cursor.getColumnIndex("format")),
            type = cursor.getString(cursor.getColumnIndex("type")),
            id = cursor.getInt(cursor.getColumnIndex("id")),
            createdAt = cursor.getDateOrNull("created_at"),
            updatedAt = cursor.getDateOrNull("updated_at"),
            paging = page,
            status = UploadStatus.SUCCESS
        )
    }

    // Restricts the query to the requested page unless paging is ignored
    override fun buildFilter(request: ListRequest?): String {
        // For example, a request for page 3 yields " AND page = 3", which begins with AND and so
        // has to follow another condition; page 0 or ignorePaging yields an empty string, and
        // every page is read.
        return if (request == null || request.page == 0 || request.ignorePaging) "" else StringBuilder(
            ""
        ).append(" AND page = ").append(request.page).toString()
    }

}
