/*
 * Implements the beautician view model, input and output types for a ResponseType T.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.data.model.ResponseType

class BeauticianRegistrationViewModelImpl<T: ResponseType>: BeauticianRegistrationViewModel<T>, BeauticianRegistrationViewModelInput, BeauticianRegistrationViewModelOutput<T>
{
}
