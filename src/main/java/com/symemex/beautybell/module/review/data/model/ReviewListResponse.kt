/*
 * Wraps the server's reply to a review list request: a status, error messages and a data block
 * holding paging details with one page of reviews. Unknown JSON keys are skipped at both levels,
 * and any part may be null.
 */
package com.symemex.beautybell.module.review.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewListResponse(val status: StatusResponse.Status?,
                              val error: List<ErrorResponse.Message>?,
                              val data: Data?) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val paging: PagingResponse.Paging?,
                    val list: List<ReviewResponse>?)
}
