/*
 * Lists the streams a view observes for the change-password screen: per-field validation results,
 * an overall form-valid flag, loading state, and the typed success, error and exception results of
 * a submit.
 */
package com.symemex.beautybell.module.changepassword.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable
import kotlin.Pair

interface ChangePasswordViewModelOutput<T> {
    val changePasswordResult: Observable<Void>
    val newPasswordValidation: Observable<ValidationResult<TextInputValidation>>
    val confirmationValidation: Observable<ValidationResult<TextInputValidation>>
    val formValid: Observable<Boolean>
    val loading: Observable<Boolean>
    val success: Observable<T>
    val errors: Observable<Pair<Status.Detail?, List<Error>?>>
    val exceptions: Observable<Throwable>
}
