package com.symemex.beautybell.module.booking.viewmodel

/**
 * Gives access to the venue input and output, which are typed by T.
 */
interface CartVenueViewModel<T> {
    fun getInput(): CartVenueViewModelInput
    fun getOutput(): CartVenueViewModelOutput<T>
}
