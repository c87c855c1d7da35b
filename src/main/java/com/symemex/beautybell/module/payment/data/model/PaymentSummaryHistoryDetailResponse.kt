/*
 * Jackson envelope for one payment history detail, holding status, error messages and a data
 * wrapper with a single history response; all fields may be null and unknown keys are ignored.
 */
package com.symemex.beautybell.module.payment.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentSummaryHistoryDetailResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
){
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val paymentSummaryHistory: PaymentSummaryHistoryResponse?
    )
}
