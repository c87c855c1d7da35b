/*
 * Wraps the server's reply to posting a review: a status, any error messages and, under data, the
 * returned review. Every part is nullable, and unknown JSON keys are ignored.
 */
package com.symemex.beautybell.module.review.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewDetailResponse(val status: StatusResponse.Status?,
                                val error: List<ErrorResponse.Message>?,
                                val data: Data?) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val artisanReview: ReviewResponse?)
}
