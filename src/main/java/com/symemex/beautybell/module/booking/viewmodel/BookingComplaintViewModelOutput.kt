/*
 * Declares the streams a view observes: submission outcomes split into results, failures and
 * exceptions, plus complaint validation and its boolean validity.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface BookingComplaintViewModelOutput<T> {
    val results : Observable<T>

    val failures : Observable<Pair<Status.Detail?, List<Error>?>>

    val exceptions : Observable<Throwable>

    val submissions : Observable<Void>

    val validation : Observable<ValidationResult<TextInputValidation>>

    val validity : Observable<Boolean>
}
