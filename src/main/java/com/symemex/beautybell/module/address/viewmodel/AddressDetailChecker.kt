/*
 * Validates free-text address detail passed as a Triple of text, minimum length and maximum
 * length, returning a one-item Observable so the object can be handed straight to switchMap.
 */
package com.symemex.beautybell.module.address.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
[0] : [editText.text]
[1] : [nameLengthMin]
[2] : [nameLengthMax]
 */
internal object AddressDetailChecker : Function<Triple<String, Int, Int>, Observable<ValidationResult<TextInputValidation>>> {
    override fun apply(input: Triple<String, Int, Int>): Observable<ValidationResult<TextInputValidation>> {
        // 入力が未だされていない状態であることを通知
        if (input.first.isEmpty())
            return Observable.just(ValidationResult.Empty())

        // 長さのバリデーション
        if (input.first.length < input.second || input.first.length > input.third)
            // Both bounds are inclusive: with min 1 and max 5, "abcde" passes while "abcdef"
            // (length 6) is invalid.
            return Observable.just(ValidationResult.invalid(TextInputValidation.INVALID_LENGTH))

        return Observable.just(ValidationResult.valid())
    }
}
