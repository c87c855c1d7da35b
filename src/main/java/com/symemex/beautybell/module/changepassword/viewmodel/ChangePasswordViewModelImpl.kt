/*
 * Turns text typed into three password fields and a submit signal into validation streams, a
 * form-valid flag and a password-change call. Each setter pushes into a PublishSubject, and
 * combineLatest joins the current password, new password and confirmation into validation results
 * and into a ChangePasswordRequest. A submit is paired with the latest request, raises loading,
 * runs the use case on the io scheduler and returns to the main thread, where the Result is routed
 * to success, errors or exceptions. Because the subjects do not replay, observers must subscribe
 * before input arrives, and changePasswordResult must be subscribed for a submit to reach the use
 * case.
 */
package com.symemex.beautybell.module.changepassword.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.changepassword.data.model.ChangePasswordRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

class ChangePasswordViewModelImpl<T : ResponseType>(
        changePasswordUseCase: UseCase<ChangePasswordRequest, T>
) : ChangePasswordViewModel<T>, ChangePasswordViewModelInput, ChangePasswordViewModelOutput<T> {

    /**
     * Both properties return the instance itself, so one object serves as both the view's input
     * and its output.
     */
    override val input: ChangePasswordViewModelInput = this
    override val output: ChangePasswordViewModelOutput<T> = this

    /**
     * These subjects keep no last value, so a value set before a combining stream is subscribed is
     * lost, and combineLatest emits only after each of its sources has emitted once.
     */
    private val passwordSubject = PublishSubject.create<String>()
    private val newPasswordSubject = PublishSubject.create<String>()
    private val confirmationSubject = PublishSubject.create<String>()
    private val submitSubject = PublishSubject.create<String>()

    private val isLoading = PublishSubject.create<Boolean>()
    /**
     * Exposed as a plain Observable, so callers can read the loading flag but cannot push into it.
     */
    override val loading: Observable<Boolean> = isLoading

    /**
     * Success, errors and exceptions are fed only from the flatMap in changePasswordResult.
     */
    override val success = PublishSubject.create<T>()

    override val errors = PublishSubject.create<Pair<Status.Detail?, List<Error>?>>()

    override val exceptions = PublishSubject.create<Throwable>()

    override val newPasswordValidation: Observable<ValidationResult<TextInputValidation>> =
            Observable.combineLatest(passwordSubject, newPasswordSubject,
                            BiFunction<String, String, ValidationResult<TextInputValidation>> { password, newPassword ->
                                when {
                                    // Empty is checked first, so a blank new password gives Empty
                                    // even when the current password is blank too; a null input
                                    // arrives here as an empty string.
                                    newPassword.isEmpty() -> ValidationResult.Empty()
                                    // Reuse is checked before format: current "abc1" and new
                                    // "abc1" give INVALID_NEW_PASSWORD without reaching the format
                                    // check.
                                    newPassword == password -> ValidationResult.Failed(TextInputValidation.INVALID_NEW_PASSWORD)
                                    // password format check
                                    !MediaSessionCompat.isValidPassword(newPassword) -> ValidationResult.Failed(TextInputValidation.INVALID_PASSWORD)
                                    else -> ValidationResult.valid()
                                }
                            })


    /**
     * Recomputed whenever the new password or the confirmation changes, so editing the new
     * password after confirming re-checks the match.
     */
    override val confirmationValidation: Observable<ValidationResult<TextInputValidation>> =
            Observable.combineLatest(newPasswordSubject, confirmationSubject,
                            BiFunction<String, String, ValidationResult<TextInputValidation>> { newPassword, confirmation ->
                                when {
                                    confirmation.isEmpty() -> ValidationResult.Empty()
                                    // An exact, case-sensitive comparison: new "Abc1" against
                                    // confirmation "abc1" fails with INVALID_CONFIRMATION.
                                    newPassword != confirmation -> ValidationResult.Failed(TextInputValidation.INVALID_CONFIRMATION)
                                    else -> ValidationResult.valid()
                                }
                            })

    /**
     * distinctUntilChanged drops repeats, so a flag that stays true over several keystrokes is
     * emitted only once.
     */
    override val formValid: Observable<Boolean> = Observable.combineLatest(newPasswordValidation,
                    confirmationValidation, BiFunction { newPasswordResult: ValidationResult<TextInputValidation>,
                                                         confirmationResult: ValidationResult<TextInputValidation> ->
        newPasswordResult.isOk() && confirmationResult.isOk()
    }).distinctUntilChanged()

    /**
     * Emits no items itself, because each result is pushed to success, errors or exceptions and
     * the flatMap returns an empty observable. share lets several observers use one upstream, so
     * each submit calls the use case once.
     */
    override val changePasswordResult: Observable<Void> =
            // pairs each submit with the latest request
            MediaSessionCompat.pairWithLatest(submitSubject,
                    Observable.combineLatest(passwordSubject, newPasswordSubject,
                                    BiFunction { password: String, newPassword: String ->
                                        ChangePasswordRequest(
                                                password = password,
                                                newPassword = newPassword)
                                    }
                                              )
                                )
                            .doOnNext {
                                // Set on the thread that called submit, before the switch to the
                                // io scheduler.
                                isLoading.onNext(true)
                            }.observeOn(Schedulers.io())
                            .flatMapSingle { request ->
                                changePasswordUseCase.execute(request.second)
                            }.observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                // Cleared on the main thread once a Result arrives.
                                isLoading.onNext(false)
                            }
                            .onErrorReturn {
                                // An error thrown upstream becomes a Result.Exception routed to
                                // exceptions, after which this stream completes.
                                Result.Exception<T>(it)
                            }
                            .onErrorResumeNext(ObservableSource<Result<T>> { })
                            .flatMap({ result ->
                                when (result) {
                                    is Result.Success<T> ->
                                        success.onNext(result.response)
                                    is Result.Failure ->
                                        errors.onNext(Pair(result.status, result.errors))
                                    is Result.Exception ->
                                        result.throwable?.let { exceptions.onNext(it) }
                                    else -> {}
                                }
                                // A Result.Exception whose throwable is null is dropped without
                                // any emission.
                                ObservableEmpty.INSTANCE as Observable<Void>
                            }, false, Int.MAX_VALUE).share()


    override fun setPassword(password: String?) {
        // Null becomes an empty string, which the validators treat as Empty.
        passwordSubject.onNext(password ?: "")
    }

    override fun setNewPassword(password: String?) {
        newPasswordSubject.onNext(password ?: "")
    }

    override fun setConfirmation(password: String?) {
        confirmationSubject.onNext(password ?: "")
    }

    override fun submit() {
        // The emitted string is not read, because only the request half of each submit pair
        // reaches the use case.
        submitSubject.onNext("")
    }
}
