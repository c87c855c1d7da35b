/*
 * Turns a count into a validation Observable: zero gives emptyValidationObservable, and any other
 * value, negatives included, gives a valid result.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import app.text.util.emptyValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function

private class ZeroCountValidationFunction : Function<Int, Observable<ValidationResult<TextInputValidation>>> {
    override fun apply(t: Int): Observable<ValidationResult<TextInputValidation>> {
        return if (t == 0) emptyValidationObservable() else Observable.just(ValidationResult.valid())
    }
}
