package com.symemex.beautybell.registration.viewmodel

import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Locale

class ProfilePhoneValidation<T, R>: Function<T, R>
{
    override fun apply(t: T): R
    {
        //Empty validation
        val phone = t as String

        // Input must be a String; any other type throws ClassCastException before any branch
        // runs.
        return (when
        {
            phone.isEmpty() -> emptyValidationObservable()

            // Read as the registration form reads it: a number without "+" is national to the
            // locale's country, and one that does not parse is invalid.
            PhoneNumberUtil.getInstance()
                .run { runCatching { isValidNumber(parse(phone, Locale.getDefault().country)) }.getOrDefault(false) } ->
                Observable.just(ValidationResult.valid())

            else -> failedValidationObservable(TextInputValidation.INVALID_PHONE)
        }) as R
    }
}
