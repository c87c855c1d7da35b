/*
 * Maps one payment summary entry from JSON, keeping amount, status and type as nullable strings
 * and ignoring unknown keys.
 */
package com.symemex.beautybell.module.payment.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentSummaryResponse(
    val id: Int,
    val createdAt: String?,
    val context: String?,
    val amount: String?,
    val status: String?,
    val transactionType: String?
)
