/*
 * Validates an email String into an Observable result. Empty text gives the empty result, text
 * that fails MediaSessionCompat.isValidEmail fails with INVALID_EMAIL, and anything else is valid.
 */
package com.symemex.beautybell.registration.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class ProfileEmailValidation<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        val email = t as String

        return (when
        {
            // Empty is checked first, so the email check never sees an empty string.
            email.isEmpty() -> emptyValidationObservable()

            !MediaSessionCompat.isValidEmail(email) -> failedValidationObservable(TextInputValidation.INVALID_EMAIL)

            else -> Observable.just(ValidationResult.valid())
        }) as R
    }
}
