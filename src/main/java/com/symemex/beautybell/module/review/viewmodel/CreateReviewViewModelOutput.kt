package com.symemex.beautybell.module.review.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import io.reactivex.Observable

/**
 * Results of create() arrive on success, failures or exception, never on created. Created only has
 * to be subscribed for a submission to run, and it emits no items itself.
 */
interface CreateReviewViewModelOutput <T> {
    /**
     * Loading status of request
     */
    val loading:Observable<Boolean>
    /**
     * Successful response.
     */
    val success:Observable<T>
    /**
     * Error from success response.
     */
    val failures:Observable<Pair<Status.Detail?,List<Error>?>>
    /**
     * Request failure or any internal misbehavior.
     */
    val exception:Observable<Throwable>
    /**
     * Form validation.
     */
    val formValid:Observable<Boolean>
    /**
     * Rating validation.
     */
    val ratingValidation:Observable<ValidationResult<TextInputValidation>>
    /**
     * Comment validation.
     */
    val commentValidation:Observable<ValidationResult<TextInputValidation>>
    /**
     * Trigger request.
     * Prior to do it, make sure all fields are valid.
     */
    val created:Observable<Void>
}
