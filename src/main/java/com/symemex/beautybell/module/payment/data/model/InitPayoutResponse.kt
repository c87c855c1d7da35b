/*
 * Envelope returned by initPayout: a status, an optional list of error messages, and data holding
 * the payout. Unknown JSON fields are ignored at both levels.
 */
package com.symemex.beautybell.module.payment.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class InitPayoutResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val payout: PayoutResponse?
    )
}
