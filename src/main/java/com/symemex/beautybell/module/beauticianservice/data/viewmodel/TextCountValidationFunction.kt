/*
 * Checks a (text, count) pair and emits an INVALID failure only when the text is empty and the
 * count is also not positive.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function

private class TextCountValidationFunction : Function<Pair<String, Int>, Observable<ValidationResult<TextInputValidation>>> {
    override fun apply(t: Pair<String, Int>): Observable<ValidationResult<TextInputValidation>> {
        // Either signal alone is enough to pass: ("", 2) and ("hi", 0) are valid, while ("", 0)
        // fails.
        return if (t.first.isEmpty() && t.second <= 0)
            failedValidationObservable(TextInputValidation.INVALID)
        else
            Observable.just(ValidationResult.valid())
    }
}
