/*
 * Turns one payment summary history response into the PaymentSummaryHistory model in a single pass
 * with no shared state. Ids are copied as they are, the status id is looked up in the Status enum,
 * and every money field becomes a BigDecimal. The creation time becomes a Date, the customer
 * becomes a Customer, and missing booking texts become empty strings.
 */
package com.symemex.beautybell.module.payment.data

import android.support.v4.media.session.MediaSessionCompat

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistory
import com.symemex.beautybell.module.payment.data.model.PaymentSummaryHistoryResponse

import java.math.BigDecimal
import java.util.Date
import java.util.Locale

class PaymentSummaryHistoryMapper(private val locale: Locale) :
    Mapper<PaymentSummaryHistory, PaymentSummaryHistoryResponse> {
    override fun map(request: PaymentSummaryHistoryResponse): PaymentSummaryHistory {
        val id = request.id
        val bookingId = request.bookingId
        val artisanId = request.artisanId
        val customerId = request.customerId
        val typeId = request.typeId

        // The first Status whose status equals statusId wins; a null or unmatched id falls back to
        // PENDING rather than failing.
        val status = PaymentSummaryHistory.Status
            .values()
            .firstOrNull { it.status == request.statusId }
            ?: PaymentSummaryHistory.Status.PENDING
        // Each nullable amount goes through the BigDecimal constructor; a null amount becomes
        // BigDecimal.ZERO, so a response without chargedAmount yields 0 here, not null.
        val chargedAmount = request.chargedAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val toCreditAmount = request.toCreditAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val transactionPaidAmount =
                request.transactionPaidAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val transactionFee = request.transactionFee?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val transactionReceivedAmount =
                request.transactionReceivedAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val creditAmount = request.creditAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val creditAdjustmentAmount =
                request.creditAdjustmentAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        val creditConvertedAmount =
                request.creditConvertedAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO

        // The value MediaSessionCompat.serverTimeMillis returns for createdAt and the mapper's
        // locale is passed to the Date constructor.
        val createdAt = MediaSessionCompat.serverTimeMillis(request.createdAt, locale).let(::Date)

        // The customer must be present, because !! throws NullPointerException when it is null; a
        // null customer name becomes an empty string.
        val customer = request.customer!!.run { PaymentSummaryHistory.Customer(this.id, name ?: "") }
        val booking_name = request.booking_name
        val booking_reference_id = request.booking_reference_id

        return PaymentSummaryHistory(
            id = id,
            bookingId = bookingId,
            artisanId = artisanId,
            customerId = customerId,
            typeId = typeId,
            statusId = status,
            chargedAmount = chargedAmount,
            toCreditAmount = toCreditAmount,
            transactionPaidAmount = transactionPaidAmount,
            transactionFee = transactionFee,
            transactionReceivedAmount = transactionReceivedAmount,
            creditAmount = creditAmount,
            creditAdjustmentAmount = creditAdjustmentAmount,
            creditConvertedAmount = creditConvertedAmount,
            createdAt = createdAt,
            customer = customer,
            bookingName = booking_name ?: "",
            bookingReferenceId = booking_reference_id ?: ""
                                    )
    }
}
