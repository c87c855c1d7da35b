/*
 * Jackson model for the profile response: a status, error messages and a data wrapper holding the
 * user. All fields are nullable and unknown JSON keys are ignored.
 */
package com.symemex.beautybell.module.beautician.data.model

import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BeauticianDetailResponse constructor(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val user: BeauticianResponse?
    )
}
