/*
 * Carries one service id and quantity, with an optional note, for a booking request.
 */
package com.symemex.beautybell.module.booking.data.model

class BookingServiceRequest constructor(
    val serviceId: Int,
    val quantity: Int,
    val note: String?
)
