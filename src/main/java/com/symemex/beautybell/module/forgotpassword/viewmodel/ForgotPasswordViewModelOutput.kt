/*
 * Lists the streams a forgot-password screen observes: loading state, the reset result, email
 * validation, and failure details from the reset request.
 */
package com.symemex.beautybell.module.forgotpassword.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface ForgotPasswordViewModelOutput<T> {

    val loading: Observable<Boolean>
    val result: Observable<T>

    val emailValidation: Observable<ValidationResult<TextInputValidation>>
    val emailValid: Observable<Boolean>

    /**
     * Carries no items; subscribing to it is what makes reset requests run.
     */
    val resetDone: Observable<Void>

    val errorDetail: Observable<Status.Detail>
    val errors: Observable<Throwable>
}
