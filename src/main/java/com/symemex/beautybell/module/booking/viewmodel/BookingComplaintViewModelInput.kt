/*
 * Declares the calls a view makes to validate and submit complaints.
 */
package com.symemex.beautybell.module.booking.viewmodel

interface BookingComplaintViewModelInput {

    fun create()

    fun setBookingId(id : Int?)

    fun setComplaint(complaint: String, minLength: Int, maxLength: Int)
}
