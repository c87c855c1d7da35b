/*
 * Holds one service line of a booking read from JSON, with a numeric price and a quantity, and
 * ignores unknown fields.
 */
package com.symemex.beautybell.module.booking.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingServiceResponse(
    val bookingId: Int,
    val serviceId: Int,
    val title: String?,
    val price: Double,
    val quantity: Int,
    val note: String?,
    val updatedAt: String?,
)
