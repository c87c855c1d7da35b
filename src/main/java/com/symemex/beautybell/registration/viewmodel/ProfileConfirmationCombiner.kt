/*
 * Compares a password with its confirmation and returns a ValidationResult directly rather than an
 * Observable, for use as a BiFunction combiner.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.functions.BiFunction

class ProfileConfirmationCombiner<T1, T2, R>: BiFunction<T1, T2, R>
{
    override fun apply(t1: T1, t2: T2): R
    {
        val password = t1 as String
        val confirmation = t2 as String

        //Password == confirmation
        return (when
        {
            // This is checked first, so an empty confirmation gives Empty even when the password
            // is not empty.
            confirmation.isEmpty() -> ValidationResult.Empty<TextInputValidation>()

            password != confirmation -> ValidationResult.Failed(TextInputValidation.INVALID_CONFIRMATION)

            else -> ValidationResult.valid()
        }) as R
    }
}
