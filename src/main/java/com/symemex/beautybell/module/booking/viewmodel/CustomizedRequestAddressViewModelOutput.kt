/*
 * Declares the streams a customized-request address view model exposes, with T as the result type:
 * progress and failure streams, a validation result for each address and coordinate field, an
 * overall form-valid flag and a creation signal.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface CustomizedRequestAddressViewModelOutput<T> {
    val result: Observable<T>
    val loading: Observable<Boolean>
    val exceptions: Observable<Throwable>
    /**
     * Pairs a status detail with an error list that may be null.
     */
    val errors: Observable<Pair<Status.Detail, List<Error>?>>

    val addressNameValidation: Observable<ValidationResult<TextInputValidation>>
    val addressDetailValidation: Observable<ValidationResult<TextInputValidation>>
    val areaValidation: Observable<ValidationResult<TextInputValidation>>
    val latValidation: Observable<ValidationResult<TextInputValidation>>
    val lngValidation: Observable<ValidationResult<TextInputValidation>>
    val formValid: Observable<Boolean>
    val createResult: Observable<Void>
}
