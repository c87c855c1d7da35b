/*
 * Checks a selected area id: values below 1 yield Empty, meaning nothing has been chosen yet, and
 * 1 or more are valid.
 */
package com.symemex.beautybell.module.address.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object AreaIdChecker : Function<Int, Observable<ValidationResult<TextInputValidation>>> {
    override fun apply(input: Int): Observable<ValidationResult<TextInputValidation>> {
        // For example, 0 or -1 give Empty, while 1 gives valid.
        if (input < 1)
            return Observable.just(ValidationResult.Empty())
        return Observable.just(ValidationResult.valid())
    }
}
