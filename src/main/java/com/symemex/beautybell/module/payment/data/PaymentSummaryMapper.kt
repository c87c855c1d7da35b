/*
 * Turns a PaymentSummaryResponse into a PaymentSummary in one call. An unknown transaction type
 * becomes CREDIT, and a missing context or status becomes an empty string.
 */
package com.symemex.beautybell.module.payment.data

import android.support.v4.media.session.MediaSessionCompat

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.module.payment.data.model.PaymentSummary
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryResponse

import java.math.BigDecimal
import java.util.Date
import java.util.Locale

class PaymentSummaryMapper(private val locale: Locale) : Mapper<PaymentSummary, PaymentSummaryResponse> {

    override fun map(request: PaymentSummaryResponse): PaymentSummary {
        // When fromValue returns null for the response's transactionType, CREDIT is used.
        val transactionType = PaymentSummary.TransactionType.fromValue(request.transactionType)
            ?: PaymentSummary.TransactionType.CREDIT

        // Unlike context and status, amount is handed to BigDecimal with no null fallback.
        return PaymentSummary(
            id = request.id,
            createdAt = Date(MediaSessionCompat.serverTimeMillis(request.createdAt, locale)),
            context = request.context ?: "",
            amount = BigDecimal(request.amount),
            status = request.status ?: "",
            transactionType = transactionType
        )
    }
}
