/*
 * Declares the event form's result streams: a validation result for each of the six fields, the
 * computed total price, and one flag that is true only when every field result is ok.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable

interface CustomizedRequestEventViewModelOutput {
    val eventNameValidation: Observable<ValidationResult<TextInputValidation>>
    val offeredServiceFeeValidation: Observable<ValidationResult<TextInputValidation>>
    val eventDateValidation: Observable<ValidationResult<TextInputValidation>>
    val eventTimeValidation: Observable<ValidationResult<TextInputValidation>>
    val noteValidation: Observable<ValidationResult<TextInputValidation>>
    val quantityValidation: Observable<ValidationResult<TextInputValidation>>
    val totalPrice: Observable<Int>
    val isValid: Observable<Boolean>
}
