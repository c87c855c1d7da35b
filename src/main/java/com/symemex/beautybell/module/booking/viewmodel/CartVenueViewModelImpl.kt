/*
 * Turns address, schedule, cart and event inputs into a booking request, and sends it through a
 * use case when booking is asked for. Each setter pushes into its own PublishSubject. Five of
 * these subjects also pass through validators, and their results combine into bookEnabled. All
 * nine subjects feed a combined request that book() samples. The request runs on the io scheduler,
 * and its result comes back on the main thread to the results, errors or exceptions subjects.
 * Since the subjects replay nothing, outputs must be subscribed before inputs are set.
 */
package com.symemex.beautybell.module.booking.viewmodel

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Cart
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.booking.data.model.BookingRequest
import com.symemex.beautybell.module.booking.data.model.BookingServiceRequest
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class CartVenueViewModelImpl<E>(useCase: UseCase<BookingRequest, E>)
    : CartVenueViewModel<E>,
    CartVenueViewModelInput,
    CartVenueViewModelOutput<E> {

    /**
     * Both properties return this same object, so input calls and output streams share the
     * subjects below.
     */
    override val output: CartVenueViewModelOutput<E> = this
    override val input: CartVenueViewModelInput = this

    private val addressIdSubject = PublishSubject.create<Int>()
    /**
     * Each Triple holds the text, then the minimum and maximum length its validator checks
     * against.
     */
    private val addressNameSubject = PublishSubject.create<Triple<String, Int, Int>>()
    private val addressDetailSubject = PublishSubject.create<Triple<String, Int, Int>>()
    private val areaIdSubject = PublishSubject.create<Int>()
    /**
     * Acts only as a trigger; the pushed value is ignored.
     */
    private val bookSubject = PublishSubject.create<String>()
    private val eventNameSubject = PublishSubject.create<String>()
    private val startSubject = PublishSubject.create<String>()
    private val cartSubject = PublishSubject.create<Cart>()
    private val latSubject = PublishSubject.create<Double>()
    private val lngSubject = PublishSubject.create<Double>()

    override val loading: Observable<Boolean>
    override val results: Observable<E>
    override val errors: Observable<Pair<Status.Detail?, List<Error>?>>
    override val exceptions: Observable<Throwable>
    override val addressNameValidation: Observable<ValidationResult<TextInputValidation>>
    override val addressDetailValidation: Observable<ValidationResult<TextInputValidation>>
    override val areaIdValidation: Observable<ValidationResult<TextInputValidation>>
    override val latValidation: Observable<ValidationResult<TextInputValidation>>
    override val lngValidation: Observable<ValidationResult<TextInputValidation>>
    override val bookEnabled: Observable<Boolean>
    override val booked: Observable<Void>

    init {
        val loadingSubject = PublishSubject.create<Boolean>()
        val resultsSubject = PublishSubject.create<E>()
        val errorsSubject = PublishSubject.create<Pair<Status.Detail?, List<Error>?>>()
        val exceptionsSubject = PublishSubject.create<Throwable>()

        // These are exposed as plain Observables, so callers can observe them but not push into
        // them.
        loading = loadingSubject
        results = resultsSubject
        errors = errorsSubject
        exceptions = exceptionsSubject

        // switchMap drops the previous validator stream whenever a new value arrives, so only the
        // latest input's result is emitted.
        addressNameValidation = addressNameSubject.switchMap(AddressNameValidator)
        addressDetailValidation = addressDetailSubject.switchMap(AddressDetailValidator)
        areaIdValidation = areaIdSubject.switchMap(AreaIdValidator)
        latValidation = latSubject.switchMap(LatValidator)
        lngValidation = lngSubject.switchMap(LngValidator)

        // Emits only after all five validations have emitted at least once, and
        // distinctUntilChanged keeps repeated true or false values from reaching the view.
        bookEnabled = Observables.combineLatest(
            addressNameValidation,
            addressDetailValidation,
            areaIdValidation,
            latValidation,
            lngValidation
        ) { addressName, addressDetail, areaId, lat, lng ->
            addressName.isOk() && addressDetail.isOk() && areaId.isOk() && lat.isOk() && lng.isOk()
        }.distinctUntilChanged()

        // Rebuilds the request whenever any of the nine subjects changes, but produces nothing
        // until each has emitted once. An address id of 0, which setAddressId uses for null,
        // becomes a null addressId in the request. The address texts come from each Triple's first
        // element.
        val forms = Observables.combineLatest(
            cartSubject,
            addressIdSubject,
            eventNameSubject,
            startSubject,
            addressNameSubject,
            addressDetailSubject,
            areaIdSubject,
            latSubject,
            lngSubject
        ) { cart: Cart, addressId: Int, eventName: String, start: String, addressName: Triple<String, Int, Int>, addressDetail: Triple<String, Int, Int>, areaId: Int, lat: Double, lng: Double ->
            BookingRequest(
                artisanId = cart.id,
                addressId = if (addressId == 0) null else addressId,
                eventName = eventName,
                start = start,
                bookingServiceRequests = cart.items.map { BookingServiceRequest(it.id, it.quantity, it.note) },
                addressName = addressName.first,
                addressDetail = addressDetail.first,
                areaId = areaId,
                lat = lat,
                lng = lng
            )
        }

        // withLatestFrom pairs each book() call with the latest request, and it drops calls made
        // before forms has emitted. Loading turns true on the thread that called book(), and turns
        // false on the main thread after the use case answers. Nothing is sent unless this stream
        // is subscribed.
        booked = bookSubject.withLatestFrom(forms)
            .doOnNext { loadingSubject.onNext(true) }
            .observeOn(Schedulers.io())
            .flatMapSingle { useCase.execute(it.second) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadingSubject.onNext(false) }
            .onErrorReturn { Result.Exception(it) }
            .onErrorResumeNext(EmptySource())
            .flatMap { result: Result<E> ->
                // Outcomes are delivered through the output subjects; this stream itself emits nothing.
                when (result) {
                    is Result.Success<E> -> resultsSubject.onNext(result.response)
                    is Result.Failure<E> -> errorsSubject.onNext(result.status to result.errors)
                    is Result.Exception<E> -> exceptionsSubject.onNext(result.throwable ?: Throwable())
                    else -> {}
                }

                // Subscribers therefore see no items. share() lets several observers use one
                // upstream subscription, so the use case runs only once per call to book().
                return@flatMap Observable.empty<Void>()
            }
            .share()
    }

    /**
     * Null becomes 0, which the request later turns back into a null addressId.
     */
    override fun setAddressId(addressId: Int?) = addressIdSubject.onNext(addressId ?: 0)

    /**
     * Example: the text "Jl" with limits 3 and 50 has length 2, which is below 3, so validation
     * fails with INVALID_LENGTH. A null text is sent as an empty string and reported as empty.
     */
    override fun setAddressName(
        addressName: String?,
        minLength: Int,
        maxLength: Int,
    ) = addressNameSubject.onNext(Triple(addressName ?: "", minLength, maxLength))

    override fun setAddressDetail(
        addressDetail: String?,
        minLength: Int,
        maxLength: Int,
    ) = addressDetailSubject.onNext(Triple(addressDetail ?: "", minLength, maxLength))

    /**
     * Null becomes 0, which AreaIdValidator reports as empty because it is below 1.
     */
    override fun setAreaId(areaId: Int?) = areaIdSubject.onNext(areaId ?: 0)

    /**
     * Null becomes 0.0, which LatValidator reports as empty; an actual coordinate of exactly 0.0
     * is treated the same way.
     */
    override fun setLat(lat: Double?) = latSubject.onNext(lat ?: 0.0)

    /**
     * Null handling is the same as in setLat, and the check is done by LngValidator.
     */
    override fun setLng(lng: Double?) = lngSubject.onNext(lng ?: 0.0)

    /**
     * Start is never validated, so a null start reaches the request as an empty string.
     */
    override fun setStart(start: String?) = startSubject.onNext(start ?: "")

    override fun setCart(cart: Cart) = cartSubject.onNext(cart)

    /**
     * The empty string is only a signal; the request itself comes from the latest combined form.
     */
    override fun book() = bookSubject.onNext("")

    /**
     * Supplies the request's eventName; booking waits until this has been called at least once.
     */
    override fun trackEvent(eventName: String) = eventNameSubject.onNext(eventName)

    /**
     * Emptiness is checked before length, so an empty name is reported as empty rather than too
     * short. Both bounds are inclusive: a length equal to the minimum or the maximum passes.
     */
    private object AddressNameValidator : Function<Triple<String, Int, Int>, Observable<ValidationResult<TextInputValidation>>> {
        override fun apply(value: Triple<String, Int, Int>): Observable<ValidationResult<TextInputValidation>> =
            when {
                value.first.isEmpty() -> emptyValidationObservable()
                value.first.length < value.second || value.first.length > value.third -> failedValidationObservable(
                    TextInputValidation.INVALID_LENGTH
                )
                else -> Observable.just(ValidationResult.valid<TextInputValidation>())
            }
    }

    /**
     * Uses the same rules as AddressNameValidator but fails with INVALID_DETAIL_LENGTH.
     */
    private object AddressDetailValidator : Function<Triple<String, Int, Int>, Observable<ValidationResult<TextInputValidation>>> {
        override fun apply(value: Triple<String, Int, Int>): Observable<ValidationResult<TextInputValidation>> =
            when {
                value.first.isEmpty() -> emptyValidationObservable()
                value.first.length < value.second || value.first.length > value.third -> failedValidationObservable(
                    TextInputValidation.INVALID_DETAIL_LENGTH
                )
                else -> Observable.just(ValidationResult.valid<TextInputValidation>())
            }
    }

    /**
     * Any id below 1, including 0 and negative values, is reported as empty.
     */
    private object AreaIdValidator : Function<Int, Observable<ValidationResult<TextInputValidation>>> {
        override fun apply(value: Int): Observable<ValidationResult<TextInputValidation>> =
            when {
                value < 1 -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid<TextInputValidation>())
            }
    }

    /**
     * Only exactly 0.0 counts as empty; no range check is applied.
     */
    private object LatValidator : Function<Double, Observable<ValidationResult<TextInputValidation>>> {
        override fun apply(value: Double): Observable<ValidationResult<TextInputValidation>> =
            when {
                value == 0.0 -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid<TextInputValidation>())
            }
    }

    private object LngValidator : Function<Double, Observable<ValidationResult<TextInputValidation>>> {
        override fun apply(value: Double): Observable<ValidationResult<TextInputValidation>> =
            when {
                value == 0.0 -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid<TextInputValidation>())
            }
    }

    private class EmptySource<E> : ObservableSource<E> {
        override fun subscribe(observer: Observer<in E>) {}
    }
}
