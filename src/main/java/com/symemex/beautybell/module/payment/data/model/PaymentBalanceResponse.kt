/*
 * One balance entry, given as a non-null Double amount and a currency string.
 */
package com.symemex.beautybell.module.payment.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentBalanceResponse(
    val amount: Double,
    val currency: String,
)
