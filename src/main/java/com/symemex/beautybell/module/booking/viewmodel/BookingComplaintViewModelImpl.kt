/*
 * Validates complaint text and submits complaints through the injected use case. Inputs are pushed
 * into publish subjects. Validation reads only the complaint stream. Submissions combines the
 * booking id and complaint into a request and runs it off the main thread. Results, failures and
 * exceptions are emitted from inside submissions, so they emit only while something subscribes to
 * submissions.
 */
package com.symemex.beautybell.module.booking.viewmodel

import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.booking.data.model.BookingComplaintRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class BookingComplaintViewModelImpl<E : ResponseType>(useCase : UseCase<BookingComplaintRequest, E>) : BookingComplaintViewModel<E>,
        BookingComplaintViewModelInput, BookingComplaintViewModelOutput<E>
        where E : Parcelable {

    //region Input Subjects
    private val bookingIdSubject = PublishSubject.create<Int>()

    /**
     * Holds the complaint text with its minimum and maximum length. Both validation and forms read
     * it.
     */
    private val complaintSubject = PublishSubject.create<Triple<String, Int, Int>>()

    /**
     * Carries only a submit trigger; its string is not used downstream.
     */
    private val createSubject = PublishSubject.create<String>()
    //endregion

    //region Output Subjects/Signals
    private val validitySubject = PublishSubject.create<Boolean>()

    //endregion
    override val input : BookingComplaintViewModelInput = this

    override val output : BookingComplaintViewModelOutput<E> = this

    //region Outputs
    override val results : Observable<E> = PublishSubject.create<E>()

    /**
     * Declared as an Observable but built as a PublishSubject, which submissions casts back to so
     * it can emit into it. Results and exceptions work the same way.
     */
    override val failures : Observable<Pair<Status.Detail?, List<Error>?>> = PublishSubject.create<Pair<Status.Detail?, List<Error>?>>()

    override val exceptions : Observable<Throwable> = PublishSubject.create<Throwable>()

    /**
     * switchMap drops any pending validation for older text when new text arrives. Both bounds are
     * inclusive: with a minimum of 3 and a maximum of 10, "hi" fails with INVALID_LENGTH, while
     * "abc" passes.
     */
    override val validation : Observable<ValidationResult<TextInputValidation>> = complaintSubject.switchMap {
        when {
            it.first.isEmpty() -> emptyValidationObservable()
            it.first.length < it.second || it.first.length > it.third -> failedValidationObservable(TextInputValidation.INVALID_LENGTH)
            else -> Observable.just(ValidationResult.valid<TextInputValidation>())
        }
    }

    /**
     * Emits only when the state changes, so typing more characters into an already valid complaint
     * emits nothing new.
     */
    override val validity = validation
            .map { it.isOk() }
            .distinctUntilChanged()

    /**
     * combineLatest emits nothing until both a booking id and a complaint have arrived. Values
     * pushed before submissions is subscribed are lost.
     */
    private val forms = Observable.combineLatest(bookingIdSubject, complaintSubject, BiFunction<Int, Triple<String, Int, Int>, BookingComplaintRequest> { id, complaint ->
        BookingComplaintRequest(id, complaint.first)
    })

    /**
     * The second element of each pair is the request. A use case error becomes Result.Exception
     * inside flatMapSingle, so the stream keeps running. share() makes each create run the use
     * case once, however many subscribers there are.
     */
    override val submissions = MediaSessionCompat.pairWithLatest(createSubject, forms)
            .doOnNext { validitySubject.onNext(true) }
            .observeOn(Schedulers.io())
            .flatMapSingle { useCase.execute(it.second).onErrorReturn { e -> Result.Exception<E>(e) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { validitySubject.onNext(false) }
            .onErrorReturn { Result.Exception<E>(it) }
            .onErrorResumeNext(ObservableSource { })
            .flatMap<Void>({
                // Routes each result to its output stream
                when (it) {
                    is Result.Success<E> -> (results as PublishSubject<E>).onNext(it.response)
                    is Result.Failure<E> -> (failures as PublishSubject<Pair<Status.Detail?, List<Error>?>>).onNext(Pair(it.status, it.errors))
                    is Result.Exception<E> -> (exceptions as PublishSubject<Throwable>).onNext(it.throwable ?: Throwable())
                    else -> {}
                }
                // Each result is handled as a side effect, so submissions itself never emits an
                // item.
                Observable.empty<Void>()
            }
            , false, Integer.MAX_VALUE)
            .share()
    //endregion

    //region Input Methods
    override fun create() = createSubject.onNext("")

    /**
     * A null id is sent as 0.
     */
    override fun setBookingId(id: Int?) = bookingIdSubject.onNext(id ?: 0)


    override fun setComplaint(complaint: String, minLength: Int, maxLength: Int) {
        complaintSubject.onNext(Triple(complaint, minLength, maxLength))
    }
    //endregion
}
