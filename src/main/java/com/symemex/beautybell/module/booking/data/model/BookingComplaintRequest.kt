/*
 * Pairs a booking id with complaint text that may not be null.
 */
package com.symemex.beautybell.module.booking.data.model

class BookingComplaintRequest(
       val bookingId: Int,
       val complaint: String)
