/*
 * Jackson wire model of the reply to RegistrationContract.register, parsed leniently: unknown keys
 * are ignored and every field may be null.
 */
package com.symemex.beautybell.registration.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.symemex.beautybell.data.model.response.UserResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class RegistrationResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {

    /**
     * The user object arrives nested under the data key rather than at the top level, and unknown
     * keys are ignored here as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val user: UserResponse?
    )
}
