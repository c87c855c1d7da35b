/*
 * Maps a String to an Observable validation result, in a shape that suits switchMap or flatMap:
 * empty text fails with INVALID_LENGTH and any other text is valid.
 */
package com.symemex.beautybell.registration.viewmodel

import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class BeauticianEmptyValidation<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        val text = t as String

        return (when
        {
            // Here empty counts as a failure, not as the empty result.
            text.isEmpty() -> failedValidationObservable(TextInputValidation.INVALID_LENGTH)

            else -> Observable.just(ValidationResult.valid())
        }) as R
    }
}
