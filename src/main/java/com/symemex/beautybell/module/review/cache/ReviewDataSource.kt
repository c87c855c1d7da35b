/*
 * Converts review objects to and from rows of the local "reviews" table, keeping each review's
 * customer in a separate "review_customers" table linked by review_id. Reading a row in fromCursor
 * runs a second query for that customer and rebuilds the paging from columns stored on the review
 * row itself. Writing goes through insert, which stores the review row first and the customer row
 * only if that worked. A review row saved without a matching customer row cannot be read back,
 * because fromCursor then throws.
 */
package com.symemex.beautybell.module.review.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.review.data.model.Customer
import com.symemex.beautybell.module.review.data.model.Review
import java.util.Date

class ReviewDataSource(database : SQLiteDatabase)
    : SQLiteDataSource<ListRequest, Review>(database)
{

    override fun getTableName(): String = "reviews"

    override fun fromCursor(cursor : Cursor) : Review
    {
        val id        = cursor.getInt(cursor.getColumnIndex("id"))
        val artisanId = cursor.getInt(cursor.getColumnIndex("artisan_id"))

        val customerId = cursor.getInt(cursor.getColumnIndex("customer_id"))
        val comment    = cursor.getString(cursor.getColumnIndex("comment"))
        val rating     = cursor.getDouble(cursor.getColumnIndex("rating"))

        val updatedAt = Date(cursor.getLong(cursor.getColumnIndex("updated_at")))

        // The integer review id is put straight into the selection text. The rows are ordered by
        // _ID ascending, so the first matching customer row is the one that is used.
        val selection = "review_id = $id"
        val cursorCustomer =
            database.query("review_customers",
                null,
                selection,
                null, null, null,
                "${BaseColumns._ID} ASC")

        // The customer cursor is closed before throwing, so a review with no customer row fails
        // the whole read instead of producing a review with a null customer.
        if ( !cursorCustomer.moveToFirst() ) {
            cursorCustomer.close()
            throw IllegalStateException("review customer is null")
        }

        val customerAvatarInCache = cursorCustomer.getString(cursorCustomer.getColumnIndex("avatar_url"))

        // A null avatar_url means the customer has no avatar at all. Otherwise a Media is built
        // from the URL together with a serving URL, which may itself be null.
        val customerAvatar = if (customerAvatarInCache == null) {
            null
        } else {
            val customerAvatarUrl        = cursorCustomer.getString(cursorCustomer.getColumnIndex("avatar_url"))
            val customerAvatarServingUrl = cursorCustomer.getString(cursorCustomer.getColumnIndex("avatar_serving_url"))
            Media(customerAvatarUrl, customerAvatarServingUrl)
        }

        // The customer's id is read from the customer table's own "id" column, not from the review
        // row's customer_id.
        val customerId2  = cursorCustomer.getInt(cursorCustomer.getColumnIndex("id"))
        val customerName = cursorCustomer.getString(cursorCustomer.getColumnIndex("name"))

        val customer = Customer(customerId2, customerName, customerAvatar)

        // The nested cursor is closed before the paging columns are read from the outer cursor,
        // which stays open for the caller.
        cursorCustomer.close()

        // Paging is stored on every review row, so each cached review remembers the page it was
        // saved under.
        val currentPage  = cursor.getInt(cursor.getColumnIndex("page"))
        val limitPerPage = cursor.getInt(cursor.getColumnIndex("limit_per_page"))
        val totalPage    = cursor.getInt(cursor.getColumnIndex("total_page"))

        val paging = Paging(currentPage, limitPerPage, totalPage)

        return Review(id, artisanId, customerId, comment, rating, updatedAt, customer, paging)
    }

    override fun buildFilter(item : ListRequest?) : String
    {
        val request = item
        // A null request, page 0 or ignorePaging produces no filter at all, so rows for every
        // artisan and page match.
        if (request == null || request.page == 0 || request.ignorePaging)
            return ""

        val builder = StringBuilder()
        builder.append("")

        // For id 7 and page 2, the result is " AND artisan_id = 7 AND  page = 2". It begins with
        // AND, so it only forms valid SQL after another condition.
        builder.append(" AND artisan_id = ")
               .append(request.id)

        builder.append(" AND ")
               .append(" page = ${request.page}")

        return builder.toString()
    }

    override fun toContentValues(item : Review, timestamp : Long) : ContentValues
    {
        val review = item

        val row = ContentValues()
        row.put("id", review.id)
        row.put("artisan_id", review.artisanId)
        row.put("customer_id", review.customerId)
        row.put("comment", review.comment)
        row.put("rating", review.rating)
        // A missing date or missing paging is stored as a SQL NULL in that column.
        row.put("updated_at", review.updatedAt?.time)
        row.put("total_page", review.paging?.totalPage)
        row.put("limit_per_page", review.paging?.limitPerPage)
        row.put("page", review.paging?.currentPage)
        row.put("timestamp", timestamp)

        return row
    }

    // Also stores the review's customer; a failed customer write fails the whole save.
    override fun insert(item : Review, timestamp: Long) : Long
    {
        val review = item

        val result : Long = super.insert(review, timestamp)
        var success = true
        // When the review row was not written (a result of 0 or less), the customer write is
        // skipped and that result is returned unchanged.
        if (result > 0)
        {
            val reviewId = review.id
            val customer = review.customer
            val row = ContentValues()
            row.put("id", customer.id)
            row.put("review_id", reviewId)
            row.put("name", customer.name)
            row.put("avatar_url", customer.avatarUrl?.url)
            row.put("avatar_serving_url", customer.avatarUrl?.servingUrl)
            row.put("timestamp", timestamp)

            try
            {
                // replace inserts the row, or overwrites an existing row when a unique key
                // conflicts, so caching the same customer again does not fail.
                val affected : Long = database.replace("review_customers", null, row)
                if (affected == -1L)
                {
                    success = false
                }
            } catch (exception : SQLException)
            {
                exception.printStackTrace()
                success = false
            }
        }

        // A failed customer write returns -1 even though the review row was already written. That
        // row is not removed.
        if (!success)
            return -1L

        return result
    }

}
