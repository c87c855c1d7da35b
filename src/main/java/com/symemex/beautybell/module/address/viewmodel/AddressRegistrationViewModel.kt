/*
 * Marker type for the address registration view model; declares no members.
 */
package com.symemex.beautybell.module.address.viewmodel

interface AddressRegistrationViewModel
