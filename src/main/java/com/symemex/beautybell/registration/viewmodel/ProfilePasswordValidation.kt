/*
 * Validates a password String into an Observable result. Empty text gives the empty result, a
 * password that fails MediaSessionCompat.isValidPassword fails with INVALID_PASSWORD, and anything
 * else is valid.
 */
package com.symemex.beautybell.registration.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class ProfilePasswordValidation<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        val password = t as String

        return (when
        {
            // This is checked first, so an empty field is reported as empty and not as
            // INVALID_PASSWORD.
            password.isEmpty() -> emptyValidationObservable()

            !MediaSessionCompat.isValidPassword(password) -> failedValidationObservable(TextInputValidation.INVALID_PASSWORD)

            else -> Observable.just(ValidationResult.valid())
        }) as R
    }
}
