/*
 * Maps one ValidationResult to the Boolean from its isOk(); the input must be a ValidationResult.
 */
package com.symemex.beautybell.registration.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.functions.Function

class BeauticianIsOkMapper<T, R>: Function<T, R>
{
    override fun apply(t: T): R =
        (t as ValidationResult<TextInputValidation>).isOk() as R
}
