/*
 * Output side of the beautician registration view model; declares nothing.
 */
package com.symemex.beautybell.registration.viewmodel

interface BeauticianRegistrationViewModelOutput<T>
{

}
