/*
 * Jackson-mapped envelope for a paged booking list: a status, error messages, and a data block
 * holding paging info beside the bookings.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingListResponse(
        val status: StatusResponse.Status?,
        val error: List<ErrorResponse.Message>?,
        val data: Data?
) {
    /**
     * Every field is nullable, so an absent paging or list key parses as null instead of failing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
            val paging: PagingResponse.Paging?,
            val list: List<BookingResponse>?
    )
}
