/*
 * Jackson-bound record for one custom service line of a booking (title, price, quantity, note and
 * update time), with unknown JSON fields skipped.
 */
package com.symemex.beautybell.module.booking.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomizeRequestServiceResponse(
        val bookingId: Int,
        val serviceCategoryTypeId: Int,
        val title: String?,
        val price: Double,
        val quantity: Int,
        val note: String?,
        val updatedAt: String?
)
