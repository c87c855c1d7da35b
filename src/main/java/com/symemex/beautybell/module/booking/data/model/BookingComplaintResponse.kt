/*
 * JSON form of a booking complaint; updatedAt stays an unparsed String here, whereas
 * BookingComplaint holds it as a Date.
 */
package com.symemex.beautybell.module.booking.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingComplaintResponse(
       val customerId: Int,
       val bookingId: Int,
       val complaint: String?,
       val artisanId: Int,
       val statusId: Int,
       val id: Int,
       val updatedAt: String?)
