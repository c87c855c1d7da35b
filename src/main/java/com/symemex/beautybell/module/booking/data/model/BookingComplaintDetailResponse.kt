/*
 * Maps the JSON reply for one booking complaint: an optional status, optional error messages and
 * an optional wrapper holding the complaint, with unknown keys ignored at both levels.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingComplaintDetailResponse(
       val status: StatusResponse.Status?,
       val error: List<ErrorResponse.Message>?,
       val data: Data?) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
           val bookingComplaint: BookingComplaintResponse?
    )
}
