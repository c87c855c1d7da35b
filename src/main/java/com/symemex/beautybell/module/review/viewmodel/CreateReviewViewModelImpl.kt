/*
 * Turns review form input into validation streams and a review submission that runs through the
 * injected use case, for a reactive screen. Each setter pushes into a PublishSubject; the
 * validation outputs and the form snapshot are derived from those subjects. Calling create()
 * triggers one request built from the latest id, rating and comment; loading, success, failures
 * and exception report its progress and outcome. PublishSubjects do not replay, so a screen should
 * subscribe to created before calling the setters, and each setter must fire at least once before
 * create() can send anything.
 */
package com.symemex.beautybell.module.review.viewmodel

import android.os.Parcelable
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.review.data.model.ReviewRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable

class CreateReviewViewModelImpl<E>(useCase: UseCase<ReviewRequest, E>) :
    CreateReviewViewModel<E>,
    CreateReviewViewModelInput,
    CreateReviewViewModelOutput<E>
        where E: ResponseType, E:Parcelable{
    /**
     * Input and output are this same instance, so callers can reach both sides through the
     * CreateReviewViewModel interface.
     */
    override val input: CreateReviewViewModelInput = this
    override val output: CreateReviewViewModelOutput<E> = this

    private val idSubject         = PublishSubject.create<Int>()
    private val ratingSubject     = PublishSubject.create<Int>()
    private val commentSubject    = PublishSubject.create<Triple<String,Int,Int>>()
    private val createSubject     = PublishSubject.create<String>()

    private val loadingSubject    = PublishSubject.create<Boolean>()
    private val successSubject    = PublishSubject.create<E>()
    private val failuresSubject   = PublishSubject.create<Pair<Status.Detail?,List<Error>?>>()
    private val exceptionSubject  = PublishSubject.create<Throwable>()

    override val loading   = loadingSubject as Observable<Boolean>
    override val success   = successSubject as Observable<E>
    override val failures  = failuresSubject as Observable<Pair<Status.Detail?,List<Error>?>>
    override val exception = exceptionSubject as Observable<Throwable>

    /**
     * switchMap keeps only the latest comment; for min 10 and max 500, "nice" (4 chars) gives
     * INVALID_LENGTH.
     */
    override val commentValidation        = commentSubject
            .switchMap {
                val (text,min,max) = it
                when {
                    text.isEmpty() -> emptyValidationObservable()
                    text.length < min || text.length > max -> failedValidationObservable(TextInputValidation.INVALID_LENGTH)
                    else -> Observable.just(ValidationResult.valid())
                }
            } as Observable<ValidationResult<TextInputValidation>>

    override val ratingValidation         = ratingSubject
            .switchMap {
                when{
                    // Ratings below 1, including a null rating sent as 0, are treated as not yet
                    // entered.
                    it < 1  -> emptyValidationObservable()
                    else -> Observable.just(ValidationResult.valid())
                }
            } as Observable<ValidationResult<TextInputValidation>>

    /**
     * Emits only after both validations have emitted once, and drops repeated equal values.
     */
    override val formValid                = Observables.combineLatest(ratingValidation,commentValidation){
        rating, comment ->
            rating.isOk() && comment.isOk()
    }.distinctUntilChanged() as Observable<Boolean>

    /**
     * The min and max lengths are ignored here; setId(5), setRating(4) and setComment("Great", 1,
     * 200) give ReviewRequest(5, 4, "Great").
     */
    private val forms = Observables.combineLatest(idSubject,ratingSubject,commentSubject) {
        id,rating,(text,_,_) ->
        ReviewRequest(id,rating,text)
    } as Observable<ReviewRequest>

    /**
     * A create() call made before forms has emitted is dropped, and the form is not checked for
     * validity here.
     */
    override val created = createSubject.withLatestFrom(forms)
            .doOnNext {loadingSubject.onNext(true)}
            .observeOn(Schedulers.io())
            .flatMapSingle {
                val (_,form) = it
                // Mapping use case errors to Result.Exception keeps the stream alive for later
                // create() calls.
                useCase.execute(form).onErrorReturn { Result.Exception<E>(it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {loadingSubject.onNext(false)}
            .onErrorReturn { Result.Exception<E>(it) }
            // Remaining errors fall back to a source that never emits.
            .onErrorResumeNext(ObservableSource { })
            .flatMap {
                // Each outcome goes to its own subject, and a null throwable is replaced by a
                // plain Throwable.
                when(it){
                    is Result.Success<*> -> successSubject.onNext(it.response as E)
                    is Result.Failure<*>    -> failuresSubject.onNext(Pair(it.status,it.errors))
                    is Result.Exception<*> -> exceptionSubject.onNext(it.throwable ?: Throwable())
                    else -> {}
                }
                // created itself never emits, so results arrive only through the result subjects,
                // and share() makes all subscribers use one request chain.
                Observable.empty<Void>()
            }
            .share()

    /**
     * The empty string is only a trigger, and its value is discarded by the pair destructuring.
     */
    override fun create() =               createSubject.onNext("")
    override fun setId(id:Int?) =         idSubject.onNext(id ?: 0)
    override fun setRating(rating:Int?) = ratingSubject.onNext(rating ?: 0)
    override fun setComment(comment:String?, min_length:Int, max_length:Int) =
        commentSubject.onNext(Triple(comment ?: "",min_length, max_length))
}
