/*
 * Holds one booking as Jackson reads it from JSON. It carries required ids and an isCustom flag,
 * optional text, times and totalPrice as strings, and nested artisan, customer, address, service
 * lines, custom services, payment summary and review. Only paymentSummaryResponse is a var, so it
 * alone can be replaced after the object is built.
 */
package com.symemex.beautybell.module.booking.data.model

import com.symemex.beautybell.data.model.response.AddressResponse
import com.symemex.beautybell.data.model.response.BeauticianResponse
import com.symemex.beautybell.data.model.response.UserResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * JSON fields this class lacks are skipped rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingResponse constructor(
    val id: Int,
    val customerId: Int,
    val artisanId: Int,
    val addressId: Int,
    val statusId: Int,
    val paymentStatusId: Int?,
    val invoice: String?,
    val eventName: String?,
    val note: String?,
    val start: String?,
    val isCustom: Boolean,
    val totalPrice: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val hasBid: Boolean? = false,
    val artisan: BeauticianResponse?,
    val customer: UserResponse?,
    val address: AddressResponse?,
    val status: String?,
    val bookingServices: List<BookingServiceResponse>?,
    var paymentSummaryResponse: PaymentSummaryResponse?,
    val customRequestServices: List<CustomizeRequestServiceResponse>?,
    val review: BookingReviewResponse?,
)
