/*
 * Jackson envelope for a paged list of payment summary responses, carrying status and errors
 * beside the data; every field may be null and unknown keys are ignored at both levels.
 */
package com.symemex.beautybell.module.payment.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentSummaryHistoriesResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val paging: PagingResponse.Paging?,
        val list: List<PaymentSummaryResponse>?
    )
}
