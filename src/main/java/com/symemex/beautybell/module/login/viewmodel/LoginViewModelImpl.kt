/*
 * Turns email, password and login-trigger calls into reactive screen state. Each setter pushes
 * into a PublishSubject, the validation streams map those values, and formValid combines both
 * results. A login trigger samples the latest email and password and runs the use case on the io
 * scheduler. The outcome comes back on the main thread and is routed into separate loading,
 * result, unauthorized and error subjects. Those side outputs emit only while something subscribes
 * to loginCompletion, because that chain drives the request.
 */
package com.symemex.beautybell.module.login.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.login.data.model.LoginRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.text.util.emptyValidationObservable
import app.text.util.failedValidationObservable

class LoginViewModelImpl<T : ResponseType>(loginRequestUseCase: UseCase<LoginRequest, T>) :
    LoginViewModel<T>, LoginViewModelInput, LoginViewModelOutput<T>
{
    /**
     * Input and output both return this same object, so callers reach one set of subjects through
     * either view.
     */
    override val output: LoginViewModelOutput<T> = this
    override val input: LoginViewModelInput = this

    /**
     * A subscriber sees only values pushed after it subscribes, so setter calls made earlier are
     * not replayed.
     */
    private val emailSubject = PublishSubject.create<String>()
    private val passwordSubject = PublishSubject.create<String>()
    private val loginSubject = PublishSubject.create<String>()

    override fun setEmail(email: String?) {
        // A null is sent as an empty string, which the validation below treats as the empty case.
        emailSubject.onNext(email ?: "")
    }

    override fun setPassword(password: String?) {
        passwordSubject.onNext(password ?: "")
    }

    override fun triggerLogin() {
        loginSubject.onNext("")
    }

    override val loading: Observable<Boolean>
    override val loginResult: Observable<T>
    override val errors: Observable<Throwable>
    override val unauthorized: Observable<String>
    override val emailValidation: Observable<ValidationResult<TextInputValidation>>
    override val passwordValidation: Observable<ValidationResult<TextInputValidation>>
    override val formValid: Observable<Boolean>
    override val loginCompletion: Observable<Void>

    init {
        val loadingSubj = PublishSubject.create<Boolean>()
        val loginResultSubject = PublishSubject.create<T>()
        val loginErrorSubject = PublishSubject.create<Throwable>()
        val unauthorizedSj = PublishSubject.create<String>()

        loading = loadingSubj
        loginResult = loginResultSubject
        errors = loginErrorSubject
        unauthorized = unauthorizedSj

        // switchMap drops the pending validation stream when a newer email arrives, so only the
        // latest input's result is emitted.
        emailValidation = emailSubject.switchMap { email ->
            when {
                email.isEmpty() -> emptyValidationObservable()
                !MediaSessionCompat.isValidEmail(email) -> failedValidationObservable(TextInputValidation.INVALID_EMAIL)
                else -> Observable.just(ValidationResult.valid())
            }
        }

        passwordValidation = passwordSubject.switchMap { password ->
            when {
                password.isEmpty() -> emptyValidationObservable()
                else -> Observable.just(ValidationResult.valid())
            }
        }

        // Emits only after both fields have produced a result. For example, a valid email with an
        // empty password gives false, and one typed password character gives true. A second
        // character gives true again, which distinctUntilChanged suppresses.
        formValid = Observable.combineLatest(
                emailValidation, passwordValidation,
                BiFunction { a: ValidationResult<TextInputValidation>, b: ValidationResult<TextInputValidation> ->
                    a.isOk() && b.isOk()
                }
        )
                .distinctUntilChanged()

        // Built from the raw strings rather than the validation results.
        val forms = Observable.combineLatest(
                emailSubject,
                passwordSubject,
                BiFunction { email: String, password: String ->
                    LoginRequest(email, password)
                }
        )

        // withLatestFrom drops a trigger that arrives before both fields have been set. The
        // loading flag turns true before work moves to io and false after the result returns on
        // the main thread.
        loginCompletion = loginSubject
                .withLatestFrom(forms)
                .doOnNext { loadingSubj.onNext(true) }
                .observeOn(Schedulers.io())
                .flatMapSingle { (_, request) ->
                    loginRequestUseCase
                            .execute(request)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { loadingSubj.onNext(false) }
                .onErrorReturn { Result.Exception(it) }
                .onExceptionResumeNext(ObservableSource<Result<T>> { })
                .flatMap({ result ->
                    when (result) {
                        is Result.Success -> loginResultSubject.onNext(result.response)

                        is Result.Unauthorized -> unauthorizedSj.onNext("")

                        is Result.Failure -> loginErrorSubject.onNext(Throwable(result.status?.message))

                        is Result.Exception -> result.throwable?.let { loginErrorSubject.onNext(it) }

                        else -> {}
                    }
                    // Each result is consumed by pushing into a side subject, so loginCompletion
                    // emits no items. A Failure becomes a Throwable from the status message, and
                    // an Exception is forwarded only if its throwable is non-null.
                    Observable.empty<Void>()
                }, false, Int.MAX_VALUE)
                .share()
    }

}
