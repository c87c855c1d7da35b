/*
 * Marker interface for the category registration view model; no members.
 */
package com.symemex.beautybell.registration.viewmodel

interface CategoryRegistrationViewModel
