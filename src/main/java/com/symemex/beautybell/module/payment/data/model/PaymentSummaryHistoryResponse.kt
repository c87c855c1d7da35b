/*
 * Holds one payment history record parsed by Jackson from JSON. IDs are Int, while every amount,
 * the timestamp and the booking fields are nullable text. JSON keys with no matching property are
 * skipped instead of failing the parse.
 */
package com.symemex.beautybell.module.payment.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentSummaryHistoryResponse(
    val id: Int,
    val bookingId: Int,
    val artisanId: Int,
    val customerId: Int,
    val typeId: Int,
    val statusId: Int,

    val chargedAmount: String?,
    val toCreditAmount: String?,

    val transactionPaidAmount: String?,
    val transactionFee: String?,
    val transactionReceivedAmount: String?,

    val creditAmount: String?,
    val creditAdjustmentAmount: String?,
    val creditConvertedAmount: String?,

    val createdAt: String?,

    val customer: CustomerResponse?,

    val booking_name: String?,
    val booking_reference_id: String?
) {
    /**
     * The nested customer also skips unknown keys, so extra customer fields cannot break parsing
     * of the whole record.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CustomerResponse(
        val id: Int,
        val name: String?
    )
}
