/*
 * Reply envelope for the profile API, holding status, errors and the profile itself. Unknown JSON
 * keys are ignored at both levels.
 */
package com.symemex.beautybell.module.profile.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfileResponse<T>(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data<T>?
) {

    /**
     * The profile is read from the JSON key "user", whatever type T is.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data<T>(
        @JsonProperty("user")
        val profile: T?
    )
}
