package com.symemex.beautybell.registration.viewmodel

import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import io.reactivex.functions.Function

class ProfilePhoneValidation<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        //Empty validation
        val phone = t as String

        // Input must be a String; any other type throws ClassCastException before either branch
        // runs.
        return (when
        {
            phone.isEmpty() -> emptyValidationObservable()

            else -> failedValidationObservable(TextInputValidation.INVALID_PHONE)
        }) as R
    }
}
