/*
 * Pairs the input and output sides of an address view model.
 */
package com.symemex.beautybell.module.booking.viewmodel

interface CustomizedRequestAddressViewModel<T> {
    val input: CustomizedRequestAddressViewModelInput
    val output: CustomizedRequestAddressViewModelOutput<T>
}
