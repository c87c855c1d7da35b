/*
 * Validates a name given as a Triple of text, minimum and maximum length, and returns an
 * Observable result. The first branch that matches wins.
 */
package com.symemex.beautybell.registration.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class ProfileNameValidation<T, R> : Function<T, R>
{
    override fun apply(t: T): R
    {
        val data = t as Triple<String, Int, Int>

        return (when
        {
            data.first.isEmpty() -> emptyValidationObservable()

            // Both bounds are inclusive. With Triple("Al", 3, 20), length 2 is below 3, so
            // INVALID_LENGTH is returned before the character check.
            data.first.length < data.second || data.first.length > data.third -> failedValidationObservable(TextInputValidation.INVALID_LENGTH)

            !MediaSessionCompat.isValidName(data.first) -> failedValidationObservable(TextInputValidation.INVALID_CHARACTERS)

            else -> Observable.just(ValidationResult.valid())
        }) as R
    }
}
