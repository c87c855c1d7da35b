/*
 * Marker interface for the beautician registration view model, generic in T.
 */
package com.symemex.beautybell.registration.viewmodel

interface BeauticianRegistrationViewModel<T>
