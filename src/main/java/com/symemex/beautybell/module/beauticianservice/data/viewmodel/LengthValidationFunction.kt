/*
 * Checks a (text, minimum length) pair and returns the verdict as a validation Observable.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function

private class LengthValidationFunction : Function<Pair<String, Int>, Observable<ValidationResult<TextInputValidation>>> {
    override fun apply(t: Pair<String, Int>): Observable<ValidationResult<TextInputValidation>>{
        // Empty text is tested first, so it yields emptyValidationObservable instead of
        // INVALID_LENGTH; for example ("abc", 5) fails while ("abcde", 5) is valid.
        return when {
            t.first.isEmpty() -> emptyValidationObservable()
            t.first.length < t.second -> failedValidationObservable(TextInputValidation.INVALID_LENGTH)
            else -> Observable.just(ValidationResult.valid())
        }
    }
}
