/*
 * Jackson wire model of a beautician registration reply, in which every level is nullable so that
 * partial bodies still parse.
 */
package com.symemex.beautybell.registration.data.model

import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON keys are skipped here and in Data, so extra server fields don't break
 * deserialization; the user is nested under data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BeauticianRegistrationResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val user: BeauticianResponse?
    )
}
