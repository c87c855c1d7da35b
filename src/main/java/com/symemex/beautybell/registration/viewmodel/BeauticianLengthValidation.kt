/*
 * Checks a Triple of text, minimum and maximum length and returns an Observable result. The
 * branches are tried in order, and only the first one that matches decides.
 */
package com.symemex.beautybell.registration.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class BeauticianLengthValidation<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        val triple = t as Triple<String, Int, Int>

        val text = triple.first
        val min = triple.second
        val max = triple.third

        return (when 
        {
            // Empty text gets the empty result instead of INVALID_LENGTH, even when min is above
            // zero.
            text.isEmpty() -> emptyValidationObservable()

            // Both bounds are inclusive: with min 2 and max 5, lengths 2 and 5 pass, while 1 and 6
            // fail before the character check runs.
            text.length < min || text.length > max -> failedValidationObservable(TextInputValidation.INVALID_LENGTH)

            !MediaSessionCompat.isValidText(text) -> failedValidationObservable(TextInputValidation.INVALID_CHARACTERS)

            else -> Observable.just(ValidationResult.valid())
        }) as R
    }
}
