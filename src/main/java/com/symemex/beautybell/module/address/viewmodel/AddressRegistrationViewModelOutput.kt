/*
 * Marker type for the registration view model's outputs; declares no members.
 */
package com.symemex.beautybell.module.address.viewmodel

interface AddressRegistrationViewModelOutput
