/*
 * Jackson model for a single-service response, holding status, error messages and the service
 * under data.artisanService. Unknown JSON fields are ignored at both levels, and every field is
 * nullable.
 */
package com.symemex.beautybell.module.beauticianservice.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BeauticianServiceDetailResponse (

    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?

) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data (val artisanService: BeauticianServiceResponse?)

}
