/*
 * Turns address field values pushed through setter calls into per-field validation streams, an
 * overall form-valid flag, and an update request. Each setter feeds a PublishSubject, mapping null
 * to 0, 0.0 or "" so the validators report those fields as empty. The form stream combines the
 * latest value of all six subjects into an AddressRequest, and each clearInput call pairs with
 * that form and runs the use case on the io scheduler, switching progress on before the call and
 * off after it. Each result goes to successes, failures or errors, while updated itself emits
 * nothing, so it must be subscribed for any request to run. PublishSubjects keep no earlier values
 * and combineLatest waits for every source, so each setter must be called after subscription
 * before formValid or a submission can emit.
 */
package com.symemex.beautybell.module.address.viewmodel

import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat

import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.TextInputValidation.INVALID_CHARACTERS
import com.symemex.beautybell.common.TextInputValidation.INVALID_LENGTH
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.AddressRequest
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase

import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Implements both the input and output interfaces itself, so one instance serves both sides, and
 * only the updated stream uses the use case.
 */
class UpdateAddressViewModelImpl<E: ResponseType>(useCase: UseCase<AddressRequest, E>) : UpdateAddressViewModel<E>, UpdateAddressViewModelInput,
    UpdateAddressViewModelOutput<E>
        where E: Parcelable {

    /**
     * Exposes the private latValidation under the output interface's name, and formValid reads the
     * same stream directly.
     */
    override val latValidationSource: Observable<ValidationResult<TextInputValidation>>
        get() = latValidation

    /**
     * Typed views of this instance, returned by input() and output() to limit each caller to one
     * side.
     */
    private val asInput: UpdateAddressViewModelInput = this
    private val asOutput: UpdateAddressViewModelOutput<E> = this

    /**
     * PublishSubjects replay nothing, so values set before a stream is subscribed are lost to it.
     */
    private val idSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Each Triple holds the text, the minimum length and the maximum length, so the bounds arrive
     * with every value and can change from call to call.
     */
    private val addressNameSubject: PublishSubject<Triple<String, Int, Int>> = PublishSubject.create()
    private val addressDetailSubject: PublishSubject<Triple<String, Int, Int>> = PublishSubject.create()
    private val areaIdSubject: PublishSubject<Int> = PublishSubject.create()
    private val latSubject: PublishSubject<Double> = PublishSubject.create()
    private val lngSubject: PublishSubject<Double> = PublishSubject.create()
    private val resetSubject: PublishSubject<String> = PublishSubject.create()
    private val progressSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val successSubject: PublishSubject<E> = PublishSubject.create()
    /**
     * Carries the failure status with its optional error list, taken from a Result.Failure.
     */
    private val failureSubject: PublishSubject<Pair<Status.Detail, List<Error>?>> = PublishSubject.create()
    private val exceptions: PublishSubject<Throwable> = PublishSubject.create()

    override val progress: Observable<Boolean>
        get() = progressSubject

    override val successes: Observable<E>
        get() = successSubject

    override val failures: Observable<Pair<Status.Detail, List<Error>?>>
        get() = failureSubject

    override val errors: Observable<Throwable>
        get() = exceptions

    /**
     * Empty is checked before length, so "" reports empty rather than too short. Bounds are
     * inclusive: min 3, max 50 rejects "ab" and accepts "abc". The isValidText check runs only once length
     * passes.
     */
    override val addressNameValidation: Observable<ValidationResult<TextInputValidation>> =
            addressNameSubject.switchMap {
                when {
                    it.first.isEmpty() -> emptyValidationObservable()
                    it.first.length < it.second || it.first.length > it.third -> failedValidationObservable(INVALID_LENGTH)
                    !MediaSessionCompat.isValidText(it.first) -> failedValidationObservable(INVALID_CHARACTERS)
                    else -> Observable.just(ValidationResult.valid())
                }
            }

    override val addressDetailValidation: Observable<ValidationResult<TextInputValidation>> =
            addressDetailSubject.switchMap {
                when {
                    // Follows the same order as the name check but has no character check: "" is
                    // empty, and a length outside the second and third values gives
                    // INVALID_LENGTH.
                    it.first.isEmpty() -> emptyValidationObservable()
                    it.first.length < it.second || it.first.length > it.third -> failedValidationObservable(INVALID_LENGTH)
                    else -> Observable.just(ValidationResult.valid())
                }
            }

    override val areaIdValidation: Observable<ValidationResult<TextInputValidation>> =
            areaIdSubject.switchMap {
                when {
                    // Any id below 1 reports empty, including the 0 that setAreaId sends for null.
                    it < 1 -> emptyValidationObservable()
                    else -> Observable.just(ValidationResult.valid())
                }
            }

    private val latValidation: Observable<ValidationResult<TextInputValidation>> =
            latSubject.switchMap {
                when {
                    // setLatitude sends 0.0 for null, so a missing latitude, and also a latitude
                    // of exactly 0.0, reports empty.
                    it == 0.0 -> emptyValidationObservable()
                    else -> Observable.just(ValidationResult.valid())
                }
            }

    override val lngValidation: Observable<ValidationResult<TextInputValidation>> =
            lngSubject.switchMap {
                when {
                    // Same rule as latitude, with 0.0 coming from a null passed to setLongitude.
                    it == 0.0 -> emptyValidationObservable()
                    else -> Observable.just(ValidationResult.valid())
                }
            }

    /**
     * Emits only after all five validations have emitted at least once, and distinctUntilChanged
     * passes on only changes between true and false.
     */
    override val formValid: Observable<Boolean> = Observables.combineLatest(
            addressNameValidation, addressDetailValidation, areaIdValidation, latValidation, lngValidation
    ) { addressName, addressDetail, areaId, lat, lng ->
        addressName.isOk() && addressDetail.isOk() && areaId.isOk() && lat.isOk() && lng.isOk()
    }.distinctUntilChanged()

    // A coordinate of 0.0 means it was not set
    private val form: Observable<AddressRequest> = Observables.combineLatest(
            idSubject, addressNameSubject, addressDetailSubject, areaIdSubject, latSubject, lngSubject
    ) {
        // Only the text of each Triple goes into the request, and the length bounds are dropped.
        id, addressName, addressDetail, areaId, lat, lng ->

        AddressRequest(
            id, addressName.first, addressDetail.first, areaId,
            lat = if (lat == 0.0) null else lat, lng = if (lng == 0.0) null else lng)
    }

    // Every emission of resetSubject submits the latest form
    override val updated: Observable<Void> = resetSubject
        .withLatestFrom(form)
        .doOnNext { progressSubject.onNext(true) }
        .observeOn(Schedulers.io())
        .flatMapSingle { pair -> Single.defer { useCase.execute(pair.second) }
            .onErrorReturn { Result.Exception(it) }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { progressSubject.onNext(false) }
        .onErrorReturn { Result.Exception(it) }
        // A source that never emits or completes
        .mergeWith(ObservableSource { })
        .flatMap {
            // Errors from a single call were already turned into Result.Exception inside
            // flatMapSingle, so one failed request leaves the chain running. Progress is already
            // false at this point, and a result of any other type is ignored.
            when (it) {
                is Result.Success -> successSubject.onNext(it.response)
                is Result.Failure -> failureSubject.onNext(it.status!! to it.errors)
                is com.symemex.beautybell.data.Result.Exception -> exceptions.onNext(it.throwable!!)
                else -> {}
            }

            // Mapping every result to an empty stream keeps updated silent, and share() lets all
            // subscribers use one upstream subscription.
            Observable.empty<Void>()
        }
        .share()

    override fun output(): UpdateAddressViewModelOutput<E> = asOutput

    override fun input(): UpdateAddressViewModelInput = asInput

    /**
     * A null becomes 0.0, which latValidation reports as empty and form turns into a null lat.
     */
    override fun setLatitude(lat: Double?) = latSubject.onNext(lat ?: 0.0)

    /**
     * A null becomes 0, which is below 1 and so reports empty.
     */
    override fun setAreaId(areaId: Int?) = areaIdSubject.onNext(areaId ?: 0)

    override fun setLongitude(lng: Double?) = lngSubject.onNext(lng ?: 0.0)

    /**
     * A null name becomes "", which reports empty before any length check.
     */
    override fun setAddressName(addressName: String?, minLength: Int, maxLength: Int) =
            addressNameSubject.onNext(Triple(addressName ?: "", minLength, maxLength))

    override fun setAddressDetail(addressDetail: String?, minLength: Int, maxLength: Int) =
            addressDetailSubject.onNext(Triple(addressDetail ?: "", minLength, maxLength))

    /**
     * Emits to resetSubject, which sends the latest form to the use case. Nothing runs unless
     * updated is subscribed and every form subject has emitted.
     */
    override fun clearInput() = resetSubject.onNext("")

    /**
     * A null id becomes 0, which goes into AddressRequest unchanged.
     */
    override fun setAddressId(id: Int?) = idSubject.onNext(id ?: 0)
}
