/*
 * Declares the streams a screen observes: validation results for each field, an overall validity
 * flag, progress, and the success, failure and exception outcomes of a submission. T is the
 * success response type.
 */
package com.symemex.beautybell.module.address.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status

import io.reactivex.Observable

interface UpdateAddressViewModelOutput<T> {

    val progress: Observable<Boolean>

    val successes: Observable<T>

    val failures: Observable<Pair<Status.Detail, List<Error>?>>

    val addressNameValidation: Observable<ValidationResult<TextInputValidation>>

    val addressDetailValidation: Observable<ValidationResult<TextInputValidation>>

    val areaIdValidation: Observable<ValidationResult<TextInputValidation>>

    val latValidationSource: Observable<ValidationResult<TextInputValidation>>

    val lngValidation: Observable<ValidationResult<TextInputValidation>>

    val formValid: Observable<Boolean>

    /**
     * Emits no items itself, but a subscription to it is needed for submissions to run.
     */
    val updated: Observable<Void>

    val errors: Observable<Throwable>
}
