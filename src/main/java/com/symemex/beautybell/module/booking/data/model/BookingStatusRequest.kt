/*
 * Builds the body of a booking status request; status stays on the object but is never written to
 * JSON.
 */
package com.symemex.beautybell.module.booking.data.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude

import java.math.BigDecimal

/**
 * A null artisanId or price is left out of the output.
 */
@JsonInclude(
    JsonInclude.Include.NON_NULL
)
class BookingStatusRequest(
        val artisanId: Int?,
        val id: Int,
        val bookingId: Int,
        @field:JsonIgnore val status: Int,
        val price: BigDecimal? = null
) {

}
