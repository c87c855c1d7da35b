/*
 * Validates a custom-event booking form reactively. Each update call pushes the raw value into a
 * PublishSubject, together with its bounds where it has any, and a switchMap for each field turns
 * that value into a validation result. The total price multiplies the latest fee by the latest
 * quantity, and the overall flag ANDs all six field results. Because a PublishSubject does not
 * replay values, a stream only sees updates made after it is subscribed, so outputs should be
 * subscribed before the first update call.
 */
package com.symemex.beautybell.module.booking.viewmodel

import app.text.util.emptyValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import io.reactivex.subjects.PublishSubject

/**
 * Implements its own input and output interfaces, so the input and output properties below both
 * return this instance.
 */
class CustomizedRequestEventViewModelImpl : CustomizedRequestEventViewModel, CustomizedRequestEventViewModelInput, CustomizedRequestEventViewModelOutput {

    /**
     * Each Triple holds the value, then the lower and upper bound used to check it.
     */
    val eventNameSubject: PublishSubject<Triple<String, Int, Int>> = PublishSubject.create()
    val offeredServiceFeeSubject: PublishSubject<Triple<Int, Int, Int>> = PublishSubject.create()
    val eventDateSubject: PublishSubject<String> = PublishSubject.create()
    val eventTimeSubject: PublishSubject<String> = PublishSubject.create()
    val noteSubject: PublishSubject<Triple<String, Int, Int>> = PublishSubject.create()
    val quantitySubject: PublishSubject<Triple<Int, Int, Int>> = PublishSubject.create()

    override val input: CustomizedRequestEventViewModelInput = this
    override val output: CustomizedRequestEventViewModelOutput = this


    override val eventNameValidation: Observable<ValidationResult<TextInputValidation>> =
        eventNameSubject.switchMap {
            return@switchMap when {
                it.first.isEmpty() -> emptyValidationObservable()
                // Both bounds are inclusive: with bounds 3 and 50, a 3-letter name is valid and a
                // 51-letter name gets INVALID_LENGTH.
                it.first.length in it.second..it.third -> Observable.just(ValidationResult.valid())
                else -> Observable.just(ValidationResult.invalid(TextInputValidation.INVALID_LENGTH))
            }
        }

    // Zero means no value was entered yet
    override val offeredServiceFeeValidation: Observable<ValidationResult<TextInputValidation>> =
        offeredServiceFeeSubject.switchMap {
            return@switchMap when {
                it.first == 0 -> emptyValidationObservable()
                // Valid values run from second to third inclusive: with bounds 10 and 100, 5 and
                // 150 get INVALID_MINIMUM_NUMBER, while 10 and 100 pass.
                it.first in 1 until it.second || it.first > it.third -> Observable.just(ValidationResult.invalid(TextInputValidation.INVALID_MINIMUM_NUMBER))
                else -> Observable.just(ValidationResult.valid())
            }
        }

    // Zero means no value was entered yet
    override val quantityValidation: Observable<ValidationResult<TextInputValidation>> =
        quantitySubject.switchMap {
            return@switchMap when {
                it.first == 0 -> emptyValidationObservable()
                // Follows the same rule as the fee: with bounds 1 and 5, a quantity of 6 gets
                // INVALID_QTY.
                it.first in 1 until it.second || it.first > it.third -> Observable.just(ValidationResult.invalid(TextInputValidation.INVALID_QTY))
                else -> Observable.just(ValidationResult.valid())
            }
        }

    /**
     * Date and time are only checked for presence, so any non-empty text is valid.
     */
    override val eventDateValidation: Observable<ValidationResult<TextInputValidation>> =
        eventDateSubject.switchMap {
            return@switchMap when {
                it.isEmpty() -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid())
            }
        }

    /**
     * As with the date, no format is checked here.
     */
    override val eventTimeValidation: Observable<ValidationResult<TextInputValidation>> =
        eventTimeSubject.switchMap {
            return@switchMap when {
                it.isEmpty() -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid())
            }
        }

    // The note is optional, so an empty note is valid
    override val noteValidation: Observable<ValidationResult<TextInputValidation>> =
        noteSubject.switchMap {
            return@switchMap when {
                it.first.isEmpty() -> Observable.just(ValidationResult.valid())
                // A non-empty note must fit the inclusive bounds, or it gets INVALID_NOTE_LENGTH.
                it.first.length in it.second..it.third -> Observable.just(ValidationResult.valid())
                else -> Observable.just(ValidationResult.invalid(TextInputValidation.INVALID_NOTE_LENGTH))
            }
        }

    /**
     * Uses the raw triples rather than the validation results, so an out-of-range fee still yields
     * a price. It emits only after both fee and quantity have been pushed at least once, and an
     * unset field counts as 0. For example, a fee of 250 and a quantity of 3 give 750.
     */
    override val totalPrice: Observable<Int> =
        Observable.combineLatest(offeredServiceFeeSubject, quantitySubject, BiFunction { offeredServiceFee, quantity ->
            quantity.first * offeredServiceFee.first
        })

    /**
     * combineLatest emits nothing until all six validation streams have emitted, so no flag
     * appears until each field has been updated at least once; distinctUntilChanged drops repeats
     * of the same flag.
     */
    override val isValid: Observable<Boolean> =
        Observable.combineLatest(eventNameValidation, offeredServiceFeeValidation, eventDateValidation, eventTimeValidation, noteValidation, quantityValidation, Function6 { eventNameValidation,
                                                                                                                                                                                             serviceFeeValidation,
                                                                                                                                                                                             eventDateValidation,
                                                                                                                                                                                             eventTimeValidation,
                                                                                                                                                                                             noteValidation,
                                                                                                                                                                                             quantityValidation ->
            eventNameValidation.isOk() && serviceFeeValidation.isOk() && eventDateValidation.isOk() && eventTimeValidation.isOk() && noteValidation.isOk() && quantityValidation.isOk()
        }).distinctUntilChanged()

    /**
     * Null becomes an empty string here and 0 in the numeric updates below, and the checks above
     * treat both as an empty field.
     */
    override fun updateEventName(eventName: String?, minLength: Int, maxLength: Int) = eventNameSubject.onNext(Triple(eventName ?: "", minLength, maxLength))
    override fun updateOfferedServiceFee(offeredServiceFee: Int?, minNumber: Int, maxNumber: Int) = offeredServiceFeeSubject.onNext(Triple(offeredServiceFee ?: 0, minNumber, maxNumber))
    override fun updateEventDate(eventDate: String?) = eventDateSubject.onNext(eventDate ?: "")
    override fun updateEventTime(eventTime: String?) = eventTimeSubject.onNext(eventTime ?: "")
    override fun updateNote(note: String?, minLength: Int, maxLength: Int) = noteSubject.onNext(Triple(note ?: "", minLength, maxLength))
    override fun updateQuantity(quantity: Int?, minNumber: Int, maxNumber: Int) = quantitySubject.onNext(Triple(quantity ?: 0, minNumber, maxNumber))
}
