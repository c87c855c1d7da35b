/*
 * Pairs read-only input and output properties, with the output generic in T.
 */
package com.symemex.beautybell.registration.viewmodel

interface RegistrationViewModel<T>
{
    val input: RegistrationViewModelInput
    get

    val output: RegistrationViewModelOutput<T>
    get
}
