/*
 * Pairs an input with an output that is generic over T.
 */
package com.symemex.beautybell.module.booking.viewmodel

interface CartVenueViewModel<T> {
    val input: CartVenueViewModelInput
    val output: CartVenueViewModelOutput<T>
}
