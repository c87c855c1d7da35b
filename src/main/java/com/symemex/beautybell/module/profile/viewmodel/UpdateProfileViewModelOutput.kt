/*
 * Streams a view observes while updating a profile: the result, the loading state, server errors,
 * thrown exceptions, per-field validation and overall form validity.
 */
package com.symemex.beautybell.module.profile.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

interface UpdateProfileViewModelOutput<T> {
    val profile: Observable<T>
    val loading: Observable<Boolean>
    val errors: Observable<Pair<Status.Detail?, List<Error>?>>
    val exceptions: Observable<Throwable>
    /**
     * Emits no items; submit only sends requests while something is subscribed here.
     */
    val updateResult: Observable<Void>

    //input validation
    val nameValidation: Observable<ValidationResult<TextInputValidation>>
    val phoneValidation: Observable<ValidationResult<TextInputValidation>>
    val aboutValidation: Observable<ValidationResult<TextInputValidation>>


    val formValid: Observable<Boolean>
}
