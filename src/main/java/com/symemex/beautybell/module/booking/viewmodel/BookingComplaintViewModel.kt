/*
 * Gives access to a complaint view model's input and output sides.
 */
package com.symemex.beautybell.module.booking.viewmodel

interface BookingComplaintViewModel<T> {
    val input: BookingComplaintViewModelInput
    val output: BookingComplaintViewModelOutput<T>
}
