/*
 * Jackson model for a paged service-list response, holding status, error messages and, under data,
 * the paging details and the list of services. Unknown JSON fields are skipped at both levels, and
 * every field is nullable.
 */
package com.symemex.beautybell.module.beauticianservice.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BeauticianServiceListResponse (

    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: BeauticianServiceListResponse.Data?

) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data (val paging: PagingResponse.Paging?, val list: List<BeauticianServiceResponse>?)

}
