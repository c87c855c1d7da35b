/*
 * JSON form of the payout details, with the same two nullable fields as Payout, ignoring unknown
 * keys.
 */
package com.symemex.beautybell.module.payment.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PayoutResponse(
    val providerPayoutPasscode: String?,
    val providerPayoutUrl: String?
)
