/*
 * Builds the registration form's validation pipeline. Raw input pushed into three subjects is
 * turned into ValidationResult streams by the checker objects. Those streams are then combined
 * into one Boolean telling whether every field is acceptable.
 */
package com.symemex.beautybell.module.address.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject

class AddressRegistrationViewModelImpl : AddressRegistrationViewModel,
        AddressRegistrationViewModelInput, AddressRegistrationViewModelOutput {
    /*
     * Input.
     */
    private val addressNameSubject: PublishSubject<Triple<String, Int, Int>> = PublishSubject.create()
    private val addressDetailSubject: PublishSubject<Triple<String, Int, Int>> = PublishSubject.create()
    private val areaIdSubject: PublishSubject<Int> = PublishSubject.create()


    /*
     * Output.
     */
    private val addressNameValidation: Observable<ValidationResult<TextInputValidation>> =
            addressNameSubject.switchMap(AddressNameChecker)
    /**
     * switchMap drops the previous inner stream on each new input, so only the latest value's
     * result counts.
     */
    private val addressDetailValidation: Observable<ValidationResult<TextInputValidation>> =
            addressDetailSubject.switchMap(AddressDetailChecker)
    private val areaIdValidation: Observable<ValidationResult<TextInputValidation>> =
            areaIdSubject.switchMap(AreaIdChecker)

    init {
        // combineLatest emits nothing until each of the three streams has produced a result, then
        // re-evaluates whenever any one of them emits.
        Observable.combineLatest(
                addressNameValidation,
                addressDetailValidation,
                areaIdValidation,
                Function3 {
                    // True only when all three results report isOk(); distinctUntilChanged then
                    // passes on only changes between true and false.
                    nameValidation: ValidationResult<TextInputValidation>,
                    detailValidation: ValidationResult<TextInputValidation> ,
                    areaIdValidation: ValidationResult<TextInputValidation> ->
                    nameValidation.isOk() && detailValidation.isOk() && areaIdValidation.isOk()
                }
        ).distinctUntilChanged()
    }
}
