/*
 * Validates a category form reactively. The service detail text with its length bounds, and the id
 * of the selected service, come in through PublishSubjects. Each is mapped to a validation result
 * with switchMap, and combineLatest joins both into one enabled flag. Values pushed before enabled
 * is subscribed are not replayed.
 */
package com.symemex.beautybell.registration.viewmodel

import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

class CategoryRegistrationViewModelImpl: CategoryRegistrationViewModel, CategoryRegistrationViewModelInput, CategoryRegistrationViewModelOutput
{
    //Input methods and variables
    private val serviceDetail = PublishSubject.create<Triple<String, Int, Int>>()

    // The selected service id; zero or a negative value means nothing is chosen.
    private val selectedService = PublishSubject.create<Int>()

    //Validation results
    private val serviceDetailResult = serviceDetail.switchMap { 
        with(it)
        {
            when
            {
                first.isEmpty() -> emptyValidationObservable()
    
                // Both bounds are inclusive: with min 3 and max 10, lengths 3 to 10 pass.
                first.length < second || first.length > third -> failedValidationObservable(TextInputValidation.INVALID_LENGTH)
    
                else -> Observable.just(ValidationResult.valid())
            }
        }
    }

    private val selectedServiceResult = selectedService.switchMap { 
        when
        {
            it <= 0 -> emptyValidationObservable()

            else -> Observable.just(ValidationResult.valid())
        }
    }

    // combineLatest emits only after both results have emitted once. distinctUntilChanged drops
    // repeats, so the sequence true, true, false emits just true, false.
    private val enabled = Observable.combineLatest(serviceDetailResult, selectedServiceResult, BiFunction<ValidationResult<TextInputValidation>, ValidationResult<TextInputValidation>, Boolean> 
    {
        data0, data1 -> data0.isOk() && data1.isOk()
    }).distinctUntilChanged()
}
