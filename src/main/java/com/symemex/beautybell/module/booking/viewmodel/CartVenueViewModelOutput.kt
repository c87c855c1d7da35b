/*
 * Lists the streams a screen observes: loading state, the use case outcome split into results,
 * errors and exceptions, per-field validation, and whether booking is allowed.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface CartVenueViewModelOutput<T> {
    val loading: Observable<Boolean>

    val results: Observable<T>

    val errors: Observable<Pair<Status.Detail?, List<Error>?>>

    val exceptions: Observable<Throwable>

    val addressNameValidation: Observable<ValidationResult<TextInputValidation>>

    val addressDetailValidation: Observable<ValidationResult<TextInputValidation>>

    val areaIdValidation: Observable<ValidationResult<TextInputValidation>>

    val latValidation: Observable<ValidationResult<TextInputValidation>>

    val lngValidation: Observable<ValidationResult<TextInputValidation>>

    val bookEnabled: Observable<Boolean>

    /**
     * Emits no items, but it must be subscribed for book() requests to be sent.
     */
    val booked: Observable<Void>
}
