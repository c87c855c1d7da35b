package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Maps one bid from JSON: the booking and artisan ids are required ints, while price and artisan
 * details may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BidResponse(
    val bookingId: Int,
    val artisanId: Int,
    val price: String?,
    val artisan: BeauticianResponse?)
