/*
 * Declares how a view pushes registration form values and the submit trigger;
 * RegistrationViewModelImpl forwards each call into its own subject.
 */
package com.symemex.beautybell.registration.viewmodel

interface RegistrationViewModelInput {
    fun setName(name: String?, minLength: Int, maxLength: Int)
    fun setEmail(email: String?)
    fun setPhone(phone: String?)
    fun setPassword(password: String?)
    fun setConfirmation(password: String?)
    fun setAgreeToTerms(isAgree: Boolean?)
    fun submit()
}
