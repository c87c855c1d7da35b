/*
 * Declares the streams a login screen observes: the busy flag, outcome channels, per-field
 * validation and overall form validity. Of these, loginCompletion is typed to carry no items.
 */
package com.symemex.beautybell.module.login.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable

interface LoginViewModelOutput<T> {

    val loading: Observable<Boolean>

    val loginResult: Observable<T>

    val errors: Observable<Throwable>

    val loginCompletion: Observable<Void>

    val unauthorized: Observable<String>

    val emailValidation: Observable<ValidationResult<TextInputValidation>>

    val passwordValidation: Observable<ValidationResult<TextInputValidation>>

    val formValid: Observable<Boolean>
}
