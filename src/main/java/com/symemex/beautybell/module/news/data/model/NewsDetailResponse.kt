/*
 * Jackson-mapped envelope for a single news item: a status, optional error messages, and data
 * holding one NewsResponse. Unknown JSON keys are skipped at both levels, and every field may be
 * null.
 */
package com.symemex.beautybell.module.news.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties (ignoreUnknown = true)
data class NewsDetailResponse (val status: StatusResponse.Status?,
                               val error: List <ErrorResponse.Message>?,
                               val data: Data?) {

    @JsonIgnoreProperties (ignoreUnknown = true)
    data class Data (val news: NewsResponse?)
}
