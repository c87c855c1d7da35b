/*
 * Jackson-mapped envelope for one page of news: a status, optional error messages, and data.
 */
package com.symemex.beautybell.module.news.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties (ignoreUnknown = true)
data class NewsListResponse (val status: StatusResponse.Status?,
                             val error: List <ErrorResponse.Message>?,
                             val data: Data?) {

    @JsonIgnoreProperties (ignoreUnknown = true)
    // Paging details and the page's NewsResponse items arrive together here. Unknown keys are
    // ignored, and a missing key leaves its field null.
    data class Data (val paging: PagingResponse.Paging?,
                     val list: List <NewsResponse>?)
}
