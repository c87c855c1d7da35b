/*
 * Streams the view observes: one validation result for each of the name, date and time fields, the
 * availability check result, and whether the name, date and time fields together are valid.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable

interface CartEventViewModelOutput {
    val eventNameValidation: Observable<ValidationResult<TextInputValidation>>
    val eventDateValidation: Observable<ValidationResult<TextInputValidation>>
    val eventTimeValidation: Observable<ValidationResult<TextInputValidation>>
    val availability: Observable<ValidationResult<TextInputValidation>>
    val formValid: Observable<Boolean>
}
