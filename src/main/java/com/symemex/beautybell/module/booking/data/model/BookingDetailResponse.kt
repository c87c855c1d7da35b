/*
 * Jackson-mapped envelope for one booking's detail: a status, error messages, and a data block
 * pairing the booking with its payment summary.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON keys are skipped, so extra server fields don't fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingDetailResponse(
        val status: StatusResponse.Status?,
        val error: List<ErrorResponse.Message>?,
        val data: Data?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
            val booking: BookingResponse?,
            val paymentSummary: PaymentSummaryResponse?
    )
}
