/*
 * Input side of the beautician registration view model; declares no members.
 */
package com.symemex.beautybell.registration.viewmodel

interface BeauticianRegistrationViewModelInput
{

}
