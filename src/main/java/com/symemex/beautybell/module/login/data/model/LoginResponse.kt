/*
 * Wire shape of the login reply as Jackson reads it: a status, an optional error list and optional
 * data with user and token; unknown fields are skipped.
 */
package com.symemex.beautybell.module.login.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoginResponse<out T>(
        val status: StatusResponse.Status,
        val error: List<ErrorResponse.Message>?,
        val data: Data<T>?) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data<out T>(val user: T?, val token: String?)
}
