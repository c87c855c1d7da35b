/*
 * Envelope for the payment balance call: a status, optional errors, and data with balance and
 * on-hold entries. Each part may be null, and unknown JSON fields are ignored.
 */
package com.symemex.beautybell.module.payment.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentBalanceDetailResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val balance: PaymentBalanceResponse?,
        val onHold: PaymentBalanceResponse?
    )
}
