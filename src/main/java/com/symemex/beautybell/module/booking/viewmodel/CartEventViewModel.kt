/*
 * Gives access to a cart event view model's input and output sides.
 */
package com.symemex.beautybell.module.booking.viewmodel

interface CartEventViewModel {

    val input: CartEventViewModelInput

    val output: CartEventViewModelOutput
}
