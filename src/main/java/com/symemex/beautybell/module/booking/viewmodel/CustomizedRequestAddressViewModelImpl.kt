/*
 * Collects the address and event fields of a customized booking request through per-field
 * subjects, validates the address fields, and submits the combined request when create() is
 * called. Setters push into PublishSubjects; the validation streams map those values to
 * ValidationResults, and formValid folds them into one boolean. addressForm and forms combine the
 * latest field values into a CustomizeRequestRequest, which createResult pairs with each trigger,
 * runs through the use case, and routes to result, errors or exceptions while toggling loading.
 * Subjects do not replay, so streams must be subscribed before setters are called, and every field
 * feeding forms must be set at least once before create() has any effect.
 */
package com.symemex.beautybell.module.booking.viewmodel

import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.booking.data.model.CustomRequestServiceRequest
import com.symemex.beautybell.module.booking.data.model.CustomizeRequestRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * E is the use case's success payload, which is forwarded unchanged on result.
 */
class CustomizedRequestAddressViewModelImpl<E>(useCase: UseCase<CustomizeRequestRequest, E>) :
    CustomizedRequestAddressViewModel<E>,
    CustomizedRequestAddressViewModelInput,
    CustomizedRequestAddressViewModelOutput<E> {

    /**
     * input and output both return this instance, so callers reach the setters and the streams
     * through one object.
     */
    override val input: CustomizedRequestAddressViewModelInput = this
    override val output: CustomizedRequestAddressViewModelOutput<E> = this

    /**
     * The emitted string is never read; only the timing of the emission matters.
     */
    private val createTrigger = PublishSubject.create<String>()

    // input
    private val customRequestId = PublishSubject.create<Int?>()
    private val addressId = PublishSubject.create<Int>()
    /**
     * Each Triple carries the text with its minimum and maximum length, so the bounds travel with
     * every value.
     */
    private val addressName = PublishSubject.create<Triple<String, Int, Int>>()
    private val addressDetail = PublishSubject.create<Triple<String, Int, Int>>()
    private val addressAreaId = PublishSubject.create<Int>()

    private val eventName = PublishSubject.create<String>()
    private val eventStart = PublishSubject.create<String>()
    private val eventNote = PublishSubject.create<String>()
    private val lat = PublishSubject.create<Double>()
    private val lng = PublishSubject.create<Double>()
    private val services = PublishSubject.create<List<CustomRequestServiceRequest>>()

    // output
    override val loading: Observable<Boolean> = PublishSubject.create<Boolean>()
    override val result: Observable<E> = PublishSubject.create<E>()
    override val errors: Observable<Pair<Status.Detail, List<Error>?>> =
        PublishSubject.create<Pair<Status.Detail, List<Error>?>>()
    override val exceptions: Observable<Throwable> = PublishSubject.create<Throwable>()

    /**
     * Empty text reports empty, and a length inside the inclusive bounds is valid; with bounds
     * 3..50, "Ab" has length 2 and yields INVALID_LENGTH.
     */
    override val addressNameValidation: Observable<ValidationResult<TextInputValidation>> = addressName
        .switchMap { (name, minLength, maxLength) ->
            when {
                name.isEmpty() ->
                    emptyValidationObservable()

                name.length in minLength..maxLength ->
                    Observable.just(ValidationResult.valid())

                else -> failedValidationObservable(
                    TextInputValidation.INVALID_LENGTH
                )
            }
        }

    /**
     * Same rules as the name check, but an out-of-range length yields INVALID_DETAIL_LENGTH.
     */
    override val addressDetailValidation: Observable<ValidationResult<TextInputValidation>> = addressDetail
        .switchMap { (detail, minLength, maxLength) ->
            when {
                detail.isEmpty() ->
                    emptyValidationObservable()
                detail.length in minLength..maxLength ->
                    Observable.just(ValidationResult.valid())

                else -> failedValidationObservable(
                    TextInputValidation.INVALID_DETAIL_LENGTH
                )
            }
        }

    override val areaValidation: Observable<ValidationResult<TextInputValidation>> = addressAreaId
        .switchMap { areaId ->
            when {
                // setAreaId turns null into 0, so a missing area and any id below 1 are both
                // reported as empty.
                areaId < 1 -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid())
            }
        }

    override val latValidation: Observable<ValidationResult<TextInputValidation>> = lat
        .switchMap { value ->
            when {
                // A value of exactly 0.0 counts as unset, whether it came from null in setLat or
                // was passed directly.
                value == 0.0 -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid())
            }
        }

    override val lngValidation: Observable<ValidationResult<TextInputValidation>> = lng
        .switchMap { value ->
            when {
                value == 0.0 -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid())
            }
        }

    /**
     * combineLatest emits only after all five checks have emitted once; the result is true only
     * when each isOk, and repeated equal values are dropped.
     */
    override val formValid: Observable<Boolean> = Observables.combineLatest(
        addressNameValidation,
        addressDetailValidation,
        areaValidation,
        latValidation,
        lngValidation
    ) { name, detail, area, lat, lng ->
        name.isOk() && detail.isOk() && area.isOk() && lat.isOk() && lng.isOk()
    }.distinctUntilChanged()

    /**
     * Only the text of each Triple is kept; the length bounds are dropped.
     */
    private val addressForm: Observable<AddressRequest> = Observables.combineLatest(
        addressId, addressName, addressDetail, addressAreaId, lat, lng
    ) { id, addressName, addressDetail, addressAreaId, lat, lng ->
        AddressRequest(
            id, addressName.first, addressDetail.first,
            addressAreaId, lat, lng
        )
    }

    /**
     * A request id of 0 becomes null, as does an address id of 0, and an empty note becomes null,
     * so setRequestId(null) produces a request with no id.
     */
    private val forms: Observable<CustomizeRequestRequest> =
        Observables.combineLatest(
            customRequestId,
            eventName,
            eventNote,
            eventStart,
            services,
            addressForm
        ) { customRequestId, eventName, eventNote, eventStart, services, addressForm ->

            CustomizeRequestRequest(
                id = customRequestId?.takeIf { it != 0 },
                addressId = if (addressForm.id == 0) null else addressForm.id,
                addressName = addressForm.name,
                addressDetail = addressForm.detail,
                areaId = addressForm.areaId,
                lat = addressForm.lat,
                lng = addressForm.lng,
                eventName = eventName,
                note = eventNote.takeIf { it.isNotEmpty() },
                start = eventStart,
                customRequestServiceRequests = services
            )
        }

    /**
     * withLatestFrom pairs each trigger with the latest forms value, and triggers arriving before
     * forms has emitted are dropped. loading goes true before the use case runs on the io
     * scheduler and false after returning to the main thread. onErrorReturn turns an upstream
     * error into a Result.Exception item, after which the stream ends. share() lets several
     * subscribers use one chain, so each trigger runs the use case once, and nothing runs until
     * something subscribes.
     */
    override val createResult: Observable<Void> = createTrigger
        .withLatestFrom(forms)
        .doOnNext { (loading as PublishSubject<Boolean>).onNext(true) }
        .observeOn(Schedulers.io())
        .flatMapSingle { useCase.execute(it.second) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { (loading as PublishSubject<Boolean>).onNext(false) }
        .onErrorReturn { Result.Exception(it) }
        .onExceptionResumeNext { }
        .flatMap { result ->
            when (result) {
                is Result.Success -> (this.result as PublishSubject<E>).onNext(result.response)
                is Result.Failure -> (this.errors as PublishSubject<Pair<Status.Detail, List<Error>?>>).onNext(
                    Pair(
                        result.status!!,
                        result.errors
                    )
                )
                is Result.Exception -> (this.exceptions as PublishSubject<Throwable>).onNext(result.throwable!!)
                else -> {}
            }
            // Outcomes are delivered through the output subjects, so createResult itself never
            // emits an item.
            Observable.empty<Void>()
        }
        .share()

    override fun create() {
        // The string content is irrelevant; only the emission starts a submission.
        createTrigger.onNext("")
    }

    override fun setLat(lat: Double?) {
        // null becomes 0.0, which latValidation reports as empty.
        this.lat.onNext(lat ?: 0.0)
    }

    override fun setAreaId(areaId: Int?) {
        this.addressAreaId.onNext(areaId ?: 0)
    }

    override fun setLng(lng: Double?) {
        // null becomes 0.0, which lngValidation reports as empty.
        this.lng.onNext(lng ?: 0.0)
    }

    override fun setAddressName(addressName: String?, minLength: Int, maxLength: Int) {
        // null becomes an empty string, which the name check reports as empty.
        this.addressName.onNext(Triple(addressName ?: "", minLength, maxLength))
    }

    override fun setAddressDetail(addressDetail: String?, minLength: Int, maxLength: Int) {
        this.addressDetail.onNext(Triple(addressDetail ?: "", minLength, maxLength))
    }

    override fun setEventName(eventName: String?) {
        this.eventName.onNext(eventName ?: "")
    }

    override fun setStart(start: String?) {
        this.eventStart.onNext(start ?: "")
    }

    override fun setRequestId(id: Int?) {
        // null becomes 0, which forms later turns into a null id.
        this.customRequestId.onNext(id ?: 0)
    }

    override fun setAddressId(addressId: Int?) {
        // null becomes 0, which forms sends as a null addressId.
        this.addressId.onNext(addressId ?: 0)
    }

    override fun setServices(customRequestServiceRequest: List<CustomRequestServiceRequest>) {
        // The list is passed on as given, with no null or empty handling.
        this.services.onNext(customRequestServiceRequest)
    }

    override fun setNote(note: String?) {
        // null becomes an empty string, which forms sends as a null note.
        this.eventNote.onNext(note ?: "")
    }
}
