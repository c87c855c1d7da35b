/*
 * Implements the profile view model, input and output interfaces; empty body.
 */
package com.symemex.beautybell.registration.viewmodel

class ProfileRegistrationViewModelImpl: ProfileRegistrationViewModel, ProfileRegistrationViewModelInput, ProfileRegistrationViewModelOutput
{
}
