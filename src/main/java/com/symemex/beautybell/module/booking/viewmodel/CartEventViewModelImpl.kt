/*
 * Validates the event name, date and time a user enters for a cart, and uses the injected use case
 * to check whether the cart's services are free at that moment. The setters push raw values into
 * four subjects, and every output stream derives from them, so nothing emits until the matching
 * setter has been called. Availability waits until a date, a time and a cart have each been set.
 * It then builds one request per settled combination and maps the reply to a validation result.
 */
package com.symemex.beautybell.module.booking.viewmodel

import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.booking.data.model.Availability
import com.symemex.beautybell.module.booking.data.model.CheckAvailabilityRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class CartEventViewModelImpl(useCase: UseCase<in CheckAvailabilityRequest, Availability>) : CartEventViewModel, CartEventViewModelInput, CartEventViewModelOutput {

    /**
     * The same instance serves as both input and output, so callers reach the setters and the
     * streams through one object.
     */
    override val input: CartEventViewModelInput = this
    override val output: CartEventViewModelOutput = this

    /**
     * Each name emission carries the text together with its minimum and maximum length, so the
     * bounds are checked against the values sent with that text.
     */
    val eventNameSubject = PublishSubject.create<Triple<String, Int, Int>>()
    val eventDateSubject = PublishSubject.create<String>()
    val eventTimeSubject = PublishSubject.create<String>()
    val cartSubject = PublishSubject.create<Cart>()

    /**
     * Both bounds are inclusive: with min 3 and max 20, "Ann" is valid and "Al" fails with
     * INVALID_LENGTH. switchMap drops the previous inner result when a new name arrives.
     */
    override val eventNameValidation: Observable<ValidationResult<TextInputValidation>> = eventNameSubject.switchMap {
        if (it.first.isEmpty()) emptyValidationObservable()
        else if (it.first.length >= it.second && it.first.length <= it.third) Observable.just(ValidationResult.valid())
        else failedValidationObservable(TextInputValidation.INVALID_LENGTH)
    }

    override val eventDateValidation: Observable<ValidationResult<TextInputValidation>> = eventDateSubject
            .switchMap {
                if (it.isEmpty()) emptyValidationObservable()
                else Observable.just(ValidationResult.valid())
            }


    override val eventTimeValidation: Observable<ValidationResult<TextInputValidation>> = eventTimeSubject
            .switchMap {
                if (it.isEmpty()) emptyValidationObservable()
                else Observable.just(ValidationResult.valid())
            }

    // Checks availability for the chosen date, time and cart once the input settles.
    override val availability: Observable<ValidationResult<TextInputValidation>> = Observable.combineLatest(eventDateSubject, eventTimeSubject, cartSubject, Function3 { date: String, time: String, cart: Cart ->
        val formattedDate = date + " " + time
        // The date text must hold the day, the full English month name and the year. The time is
        // appended after a space in 24-hour hours:minutes form. Both formats are built anew for
        // each emission.
        val checkAvailabilityFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.ENGLISH)
        val entryAvailabilityFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        // Turns "dd MMMM yyyy HH:mm" into "yyyy-MM-dd HH:mm:ss". Text that does not match
        // yields no request.
        val entryAvailabilityDate = try {
            entryAvailabilityFormat.format(checkAvailabilityFormat.parse(formattedDate))
        } catch (e: ParseException) {
            // An empty list makes flatMapIterable emit nothing, so unparsable text never reaches
            // the use case.
            return@Function3 emptyList<CheckAvailabilityRequest>()
        }

        // Each service type of an item becomes one service request carrying that item's quantity.
        // An item with quantity 2 and two service types yields two requests of quantity 2, and
        // items whose service types are null add none.
        return@Function3 listOf(CheckAvailabilityRequest(cart.id, entryAvailabilityDate, cart.items.flatMap {
            val itemQuantity = it.quantity

            return@flatMap it.serviceTypes.orEmpty().map {
                it.id to itemQuantity
            }
        }.map {
            CheckAvailabilityRequest.ServiceRequest(it.first, it.second)
        }, null))
    }).debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .flatMapIterable { it }
            .distinctUntilChanged()
            .switchMap {
                // switchMap drops an earlier check once a newer one starts, so only the reply
                // for the latest selection arrives.
                useCase.execute(it)
                        .subscribeOn(Schedulers.io())
                        .toObservable()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Only a Success is judged; any other Result counts as valid.
                when (it) {
                    is Result.Success -> {
                        // A null available flag is treated like false and gives INVALID.
                        if (it.response.available == true) Observable.just(ValidationResult.valid())
                        else failedValidationObservable(TextInputValidation.INVALID)
                    }
                    else -> Observable.just(ValidationResult.valid())
                }
            }

    /**
     * Availability plays no part here. This emits only after name, date and time have each
     * produced a result, and it repeats only when the combined answer changes.
     */
    override val formValid: Observable<Boolean> = Observable.combineLatest(eventNameValidation, eventDateValidation, eventTimeValidation, Function3 { name: ValidationResult<TextInputValidation>, date: ValidationResult<TextInputValidation>, time: ValidationResult<TextInputValidation> ->
        name.isOk() && date.isOk() && time.isOk()
    }).distinctUntilChanged()

    override fun setEventName(eventName: String?, minLength: Int, maxLength: Int) {
        // Null text is sent as an empty string so it takes the empty-input validation path.
        eventNameSubject.onNext(Triple(eventName.orEmpty(), minLength, maxLength))
    }

    override fun setEventDate(eventDate: String?) {
        // Null becomes an empty string, which both the date validation and the availability parse
        // receive.
        eventDateSubject.onNext(eventDate.orEmpty())
    }

    override fun setCart(cart: Cart) {
        cartSubject.onNext(cart)
    }

    override fun setEventTime(eventTime: String?) {
        // Null becomes an empty string. An empty time makes the combined text unparsable, so no
        // availability check is sent.
        eventTimeSubject.onNext(eventTime.orEmpty())
    }
}
