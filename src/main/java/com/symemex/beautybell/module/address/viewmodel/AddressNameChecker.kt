/*
 * Validates an address name passed as a Triple of text, minimum length and maximum length,
 * emitting exactly one ValidationResult per call for use with switchMap. Checks run in order
 * (empty, then length, then characters), so only the first failure is reported.
 */
package com.symemex.beautybell.module.address.viewmodel

import android.support.v4.media.session.MediaSessionCompat

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
    [0] : [editText.text]
    [1] : [nameLengthMin]
    [2] : [nameLengthMax]
*/
internal object AddressNameChecker : Function<Triple<String, Int, Int>, Observable<ValidationResult<TextInputValidation>>> {
    override fun apply(input: Triple<String, Int, Int>): Observable<ValidationResult<TextInputValidation>> {
        // 入力が未だされていない状態であることを通知
        if (input.first.isEmpty())
            return Observable.just(ValidationResult.Empty())

        // 長さのバリデーション
        if (input.first.length < input.second || input.first.length > input.third)
            return Observable.just(ValidationResult.invalid(TextInputValidation.INVALID_LENGTH))

        // 使用できない文字を含んでいたらエラーとする
        if (!MediaSessionCompat.isValidText(input.first))
            // Reached only after the length check passes, so over-long text reports INVALID_LENGTH
            // and never INVALID_CHARACTERS.
            return Observable.just(ValidationResult.invalid(TextInputValidation.INVALID_CHARACTERS))

        return Observable.just(ValidationResult.valid())
    }
}
