/*
 * Validates a price as an RxJava Function, emitting an INVALID_PRICE failure when the amount is
 * zero and a valid result otherwise.
 */
package com.symemex.beautybell.module.beauticianservice.data.viewmodel

import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.math.BigDecimal

private class PriceValidationFunction : Function<BigDecimal, Observable<ValidationResult<TextInputValidation>>> {

    override fun apply(t: BigDecimal): Observable<ValidationResult<TextInputValidation>> {
        // signum ignores scale, so 0.00 fails as well, while any non-zero amount passes, including
        // negative amounts.
        return if (t.signum() == 0)
            failedValidationObservable(TextInputValidation.INVALID_PRICE)
        else
            Observable.just(ValidationResult.valid())
    }
}
