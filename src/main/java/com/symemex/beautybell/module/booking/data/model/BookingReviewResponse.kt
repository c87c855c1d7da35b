/*
 * Holds a review of a booking, with booking, artisan and customer ids, a required rating and an
 * optional comment.
 */
package com.symemex.beautybell.module.booking.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingReviewResponse(
    val bookingId: Int,
    val id: Int,
    val artisanId: Int,
    val customerId: Int,
    val comment: String?,
    val rating: Int,
)
