/*
 * Generic view model contract exposing separate input and output accessors.
 */
package com.symemex.beautybell.module.address.viewmodel

interface UpdateAddressViewModel<T> {
    fun output(): UpdateAddressViewModelOutput<T>
    fun input(): UpdateAddressViewModelInput
}
