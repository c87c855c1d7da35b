/*
 * Declares the streams a view observes during registration: per-field validation results, button
 * enabled and loading states, and the three possible outcomes.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface RegistrationViewModelOutput<T> {
    fun buttonLoading(): Observable<Boolean>
    fun registrationFailed(): Observable<Pair<Status.Detail?, List<Error>?>>
    fun registrationException(): Observable<Throwable>
    /**
     * True while all six fields are valid.
     */
    fun buttonEnabled(): Observable<Boolean>
    fun registrationComplete(): Observable<T>
    fun fullNameValidation(): Observable<ValidationResult<TextInputValidation>>
    fun emailValidation(): Observable<ValidationResult<TextInputValidation>>
    fun phoneValidation(): Observable<ValidationResult<TextInputValidation>>
    fun passwordValidation(): Observable<ValidationResult<TextInputValidation>>
    fun passwordConfirmationValidation(): Observable<ValidationResult<TextInputValidation>>
    /**
     * Emits no items; subscribing to it is what sends requests and drives the loading and outcome
     * streams.
     */
    fun submitted(): Observable<Void>
}
