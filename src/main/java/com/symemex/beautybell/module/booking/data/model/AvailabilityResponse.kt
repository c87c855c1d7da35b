/*
 * Maps the JSON availability reply, where status and data may each be absent, and unknown keys are
 * ignored at both levels.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AvailabilityResponse(
    val status: StatusResponse.Status?,
    val data: Data?) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(val available: Boolean)
}
