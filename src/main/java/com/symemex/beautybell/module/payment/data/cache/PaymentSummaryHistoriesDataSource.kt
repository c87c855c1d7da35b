/*
 * Stores SortedPaymentSummary rows in the SQLite table payment_histories and reads them back.
 * toContentValues and fromCursor mirror each other column by column, so a change to one must be
 * matched in the other. selectionFor narrows queries to a single page when a ListRequest asks for
 * one.
 */
package com.symemex.beautybell.module.payment.data.cache

import android.content.ContentValues
import android.database.Cursor

import com.symemex.beautybell.data.SQLiteDataSource
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.payment.data.model.PaymentSummary
import com.symemex.beautybell.module.payment.data.model.SortedPaymentSummary

import java.math.BigDecimal
import java.util.Date

class PaymentSummaryHistoriesDataSource protected constructor() :
    SQLiteDataSource<SortedPaymentSummary>(null) {

    override val tableName = "payment_histories"

    override fun SortedPaymentSummary.toContentValues(timestamp: Long): ContentValues {
        return ContentValues().apply {
            // Destructuring follows the constructor order date separator, summary, paging, which
            // is the same order fromCursor uses to rebuild the object.
            val (datingId, request, paging) = this@toContentValues

            put("id", request.id)
            put("date_separator", datingId)
            put("context", request.context)
            // toPlainString keeps the exact decimal text with no exponent, so BigDecimal(String)
            // in fromCursor restores the same value.
            put("amount", request.amount.toPlainString())
            put("status", request.status)
            put("transactionType", request.transactionType.transactionType)
            put("created_at", request.createdAt.time)
            put("timestamp", timestamp)

            // The page columns are written only when paging is non-null.
            paging?.run {
                put("page", currentPage)
                put("total_page", totalPage)
                put("limit_per_page", limitPerPage)
            }
        }
    }

    override fun Cursor.fromCursor(): SortedPaymentSummary {
        val paging = Paging(
            currentPage = getInt(getColumnIndex("page")),
            limitPerPage = getInt(getColumnIndex("limit_per_page")),
            totalPage = getInt(getColumnIndex("total_page"))
        )

        // The stored transactionType string goes back through fromValue, with the same CREDIT
        // fallback the mapper uses.
        return PaymentSummary(
            id = getInt(getColumnIndex("id")),
            createdAt = Date(getLong(getColumnIndex("created_at"))),
            context = getString(getColumnIndex("context")),
            amount = BigDecimal(getString(getColumnIndex("amount"))),
            status = getString(getColumnIndex("status")),
            transactionType = PaymentSummary.TransactionType
                .fromValue(getString(getColumnIndex("transactionType")))
                    ?: PaymentSummary.TransactionType.CREDIT
        ).run {
            SortedPaymentSummary(
                getString(getColumnIndex("date_separator")),
                this,
                paging
            )
        }
    }

    /**
     * For example, page 3 with ignorePaging false gives " AND page = 3"; a null request, page 0 or
     * ignorePaging true gives an empty string.
     */
    override fun selectionFor(request: Any?): String {
        return (request as ListRequest?)?.takeIf {
            it.page != 0 && !it.ignorePaging
        }?.run {
            " AND page = " + page
        }.orEmpty()
    }

}
