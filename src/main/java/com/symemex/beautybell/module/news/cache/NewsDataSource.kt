package com.symemex.beautybell.module.news.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.NewsStatus
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.model.News

import java.util.Date

class NewsDataSource(db: SQLiteDatabase) : SQLiteDataSource<ListRequest, News>(db) {

    override fun getTableName() = "news"

    /**
     * An update writes the current time (in seconds, as every cache timestamp) as its timestamp,
     * so the updated row sorts as newest in NewsCache.
     */
    override fun update(model: News) =
        database.update("news", model.toRow(System.currentTimeMillis() / 1000), "id=?", arrayOf(model.id.toString()))

    override fun delete(model: News) = database.delete("news", "id=?", arrayOf(model.id.toString()))

    override fun toContentValues(model: News, timestamp: Long) = model.toRow(timestamp)

    override fun fromCursor(cursor: Cursor): News {
        // Paging is rebuilt from each row, so every cached item carries the page it was stored
        // with.
        val paging = Paging(cursor.getInt(cursor.getColumnIndex("page")), cursor.getInt(cursor.getColumnIndex("limit_per_page")),
            cursor.getInt(cursor.getColumnIndex("total_page")))

        // Cached news are always treated as published
        return News(
            cursor.getInt(cursor.getColumnIndex("id")),
            cursor.getString(cursor.getColumnIndex("name")),
            cursor.getString(cursor.getColumnIndex("summary")),
            cursor.getString(cursor.getColumnIndex("content")),
            NewsStatus.PUBLISHED,
            cursor.getInt(cursor.getColumnIndex("author_id")),
            Date(cursor.getLong(cursor.getColumnIndex("created_at"))),
            Date(cursor.getLong(cursor.getColumnIndex("updated_at"))),
            Media(cursor.getString(cursor.getColumnIndex("cover_url")), cursor.getString(cursor.getColumnIndex("cover_serving_url"))),
            paging
        )
    }

    /**
     * No request, page 0 or ignorePaging adds no page filter. Otherwise the clause begins with AND
     * and must follow another condition; page 3 gives " AND page = 3".
     */
    override fun buildFilter(request: ListRequest?) = request?.let {
        if (it.page == 0 || it.ignorePaging) {
            return@let ""
        }

        return@let "" + " AND page = ${it.page}"
    } ?: ""

    /**
     * The title is stored in the name column. When paging is null (a loaded detail), the three
     * paging columns are left out: an insert stores them as NULL, an update keeps the row's page.
     */
    private fun News.toRow(timestamp: Long) = ContentValues().apply {
        put("id", id)
        put("name", title)
        put("summary", summary)
        put("content", content)
        put("status", newsStatus?.status)
        put("author_id", authorId)
        paging?.let {
            put("total_page", it.totalPage)
            put("limit_per_page", it.limitPerPage)
            put("page", it.currentPage)
        }
        put("created_at", createdAt?.time)
        put("updated_at", updatedAt?.time)
        put("cover_url", cover?.url)
        put("cover_serving_url", cover?.servingUrl)
        // The timestamp is the cache write time, not created_at; NewsCache orders rows by it.
        put("timestamp", timestamp)
    }
}
