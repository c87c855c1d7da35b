package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

/**
 * Each validation stream emits a result for every new value of its field.
 */
interface RegistrationViewModelOutput<T> {
    /**
     * Emits true when a submit starts and false when the use case returns a result.
     */
    val loading: Observable<Boolean>
    val errors: Observable<Pair<Status.Detail, List<Error>?>>
    val exceptions: Observable<Throwable>
    val formValid: Observable<Boolean>
    val success: Observable<T>
    val nameValidation: Observable<ValidationResult<TextInputValidation>>
    val emailValidation: Observable<ValidationResult<TextInputValidation>>
    val phoneValidation: Observable<ValidationResult<TextInputValidation>>
    val passwordValidation: Observable<ValidationResult<TextInputValidation>>
    val confirmationValidation: Observable<ValidationResult<TextInputValidation>>
    /**
     * Must be subscribed for submit to reach the use case. It never emits items.
     */
    val registerEvent: Observable<Void>
}
