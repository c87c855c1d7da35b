package com.symemex.beautybell.registration.viewmodel

/**
 * Declares no members; implemented by CategoryRegistrationViewModelImpl.
 */
interface CategoryRegistrationViewModelInput
{
}
