/*
 * Drives a password-reset screen reactively: setEmail feeds an email subject that yields
 * validation states, and reset fires a trigger that takes the latest email, runs the use case on
 * an IO thread and handles its Result on the main thread. One object serves as both input and
 * output. Every output is a PublishSubject, cast internally when it emits, so subscribers see only
 * events sent after they subscribe. resetDone must be subscribed before reset is called, because
 * the request runs only through that subscription.
 */
package com.symemex.beautybell.module.forgotpassword.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.forgotpassword.data.model.ForgotPasswordRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ForgotPasswordViewModelImpl<T>(useCase: UseCase<ForgotPasswordRequest, T>) :
    ForgotPasswordViewModel<T>,
    ForgotPasswordViewModelInput,
    ForgotPasswordViewModelOutput<T> {

    override val input: ForgotPasswordViewModelInput = this
    override val output: ForgotPasswordViewModelOutput<T> = this

    /**
     * Holds the typed emails; reset reads the latest one from here, so a reset before any setEmail
     * emits nothing.
     */
    private val email = PublishSubject.create<String>()
    private val resetSubject = PublishSubject.create<String>()

    override val loading: Observable<Boolean> = PublishSubject.create<Boolean>()
    override val result: Observable<T> = PublishSubject.create<T>()
    override val errorDetail: Observable<Status.Detail> = PublishSubject.create<Status.Detail>()
    override val errors: Observable<Throwable> = PublishSubject.create<Throwable>()


    /**
     * Null becomes an empty string, which validation reports as Empty rather than Failed.
     */
    override fun setEmail(value: String?) = email.onNext(value ?: "")

    override val emailValidation: Observable<ValidationResult<TextInputValidation>> =
        email.switchMap {
            when {
                it.isEmpty() -> Observable.just(ValidationResult.Empty())
                !MediaSessionCompat.isValidEmail(it) -> Observable.just(ValidationResult.Failed(TextInputValidation.INVALID_EMAIL))
                else -> Observable.just(ValidationResult.valid())
            }
        }

    /**
     * Repeated values are dropped, so two valid emails in a row emit true only once.
     */
    override val emailValid: Observable<Boolean> =
        emailValidation.map { it.isOk() }.distinctUntilChanged()


    override fun reset() = resetSubject.onNext("")

    /**
     * Emits no items: the flatMap below routes each Result into result, errorDetail or errors and
     * returns empty, and share lets several subscribers use one request chain.
     */
    override val resetDone: Observable<Void> =
        resetSubject.withLatestFrom(email, BiFunction { _: String, dPassword: String -> dPassword })
            .doOnNext { (loading as PublishSubject<Boolean>).onNext(true) }
            .observeOn(Schedulers.io())
            .flatMapSingle {
                useCase.execute(ForgotPasswordRequest(it))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (loading as PublishSubject<Boolean>).onNext(false) }
            .onErrorReturn { error -> Result.Exception<T>(error) }
            // source that emits nothing and never terminates
            .onErrorResumeNext(ObservableSource<Result<T>> { })
            .flatMap { result ->
                when (result) {
                    is Result.Success<T> -> (this.result as PublishSubject<T>).onNext(result.response)
                    is Result.Failure -> result.status?.let { (errorDetail as PublishSubject<Status.Detail>).onNext(it) }
                    is Result.Exception<T> -> result.throwable?.let { (errors as PublishSubject<Throwable>).onNext(it) }
                    else -> {}
                }
                Observable.empty<Void>()
            }
            .share()

}
