/*
 * Models a paged beautician list response read by Jackson, made of an optional status, error
 * messages and a data block holding paging details and the beauticians.
 */
package com.symemex.beautybell.data.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BeauticianListResponse(val status: StatusResponse.Status?,
                                  val error: List<ErrorResponse.Message>?,
                                  val data: Data?) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val paging: PagingResponse.Paging?, val list: List<BeauticianResponse>?)
}
