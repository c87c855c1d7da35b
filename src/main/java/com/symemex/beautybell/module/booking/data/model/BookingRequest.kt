/*
 * Booking submission payload naming the artisan and area, with an optional address, coordinates,
 * event name, start string and requested services.
 */
package com.symemex.beautybell.module.booking.data.model

class BookingRequest(
        val artisanId: Int,
        val addressId: Int?,
        val eventName: String?,
        val start: String?,
        val bookingServiceRequests: List<BookingServiceRequest>?,
        val addressName: String?,
        val addressDetail: String?,
        val areaId: Int,
        val lat: Double?,
        val lng: Double?
)
