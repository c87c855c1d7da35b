/*
 * Turns a Boolean into an Observable validation result: false fails with INVALID_REGISTER and true
 * is valid.
 */
package com.symemex.beautybell.registration.viewmodel

import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class BeauticianRegisterValidation<T, R>: Function<T, R>
{
    override fun apply(t: T): R =
        (when
        {
            // The input must be a non-null Boolean; null or any other type throws at the cast.
            t as Boolean == false -> failedValidationObservable(TextInputValidation.INVALID_REGISTER)

            else -> Observable.just(ValidationResult.valid())
        }) as R
}
