/*
 * Turns raw registration form input into per-field validation results, an enabled state for the
 * submit button, and a registration call whose outcome is published on separate streams. Each
 * setter pushes a value into a publish subject. Each validation observable is derived from one or
 * two of those subjects, and formValid combines all six results. Submitting pairs the trigger with
 * the latest request built from name, email, phone and password, runs the use case on the io
 * scheduler, and routes the result to the success, failure or exception subject on the main
 * thread. The subjects do not replay, so views must subscribe before setters are called, and
 * submitted() must be subscribed for any request to run.
 */
package com.symemex.beautybell.registration.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.registration.data.model.RegistrationRequest
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale

/**
 * Acts as both the input and the output side, since input and output simply return this.
 */
class RegistrationViewModelImpl<T : ResponseType>(
    useCase: UseCase<RegistrationRequest, T>,
    locale: Locale) : RegistrationViewModel<T>,
    RegistrationViewModelInput, RegistrationViewModelOutput<T> {

    override val input: RegistrationViewModelInput
        get() = this
    override val output: RegistrationViewModelOutput<T>
        get() = this

    /**
     * Carries the name together with its minimum and maximum length, so the length bounds come
     * from the caller on every update.
     */
    private val fullNameSubject = PublishSubject.create<Triple<String, Int, Int>>()
    private val emailSubject = PublishSubject.create<String>()
    private val phoneSubject = PublishSubject.create<String>()
    private val passwordSubject = PublishSubject.create<String>()
    private val confirmationSubject = PublishSubject.create<String>()
    private val agreeSubject = PublishSubject.create<Boolean>()
    /**
     * Acts only as a submit trigger; its string value is never read, because downstream code uses
     * only the second element of each pair.
     */
    private val registerSubject = PublishSubject.create<String>()

    /**
     * These outcome subjects are written only from the registerEvent chain, so they emit only
     * while submitted() is subscribed.
     */
    private val loadingSubject = PublishSubject.create<Boolean>()
    private val successSubject = PublishSubject.create<T>()
    private val errorsSubject =
        PublishSubject.create<Pair<Status.Detail?, List<Error>?>>()
    private val exceptionsSubject = PublishSubject.create<Throwable>()

    override fun buttonLoading() = loadingSubject
    override fun registrationComplete() = successSubject
    override fun registrationFailed() = errorsSubject
    override fun registrationException() = exceptionsSubject
    override fun fullNameValidation() = nameValidation
    override fun emailValidation() = emailValidation
    override fun phoneValidation() = phoneValidation
    override fun passwordValidation() = passwordValidation
    override fun passwordConfirmationValidation() = confirmationValidation
    override fun buttonEnabled() = formValid
    override fun submitted() = registerEvent

    private val nameValidation: Observable<ValidationResult<TextInputValidation>>
    private val emailValidation: Observable<ValidationResult<TextInputValidation>>
    private val phoneValidation: Observable<ValidationResult<TextInputValidation>>
    private val passwordValidation: Observable<ValidationResult<TextInputValidation>>
    private val confirmationValidation: Observable<ValidationResult<TextInputValidation>>
    private val agreeValidation: Observable<ValidationResult<TextInputValidation>>
    private val formValid: Observable<Boolean>
    /**
     * Typed Void because the chain never emits items; it is subscribed only for its side effects.
     */
    private val registerEvent: Observable<Void>

    /**
     * Shared by phone validation and request building, so both parse the number the same way.
     */
    private val phoneUtil = PhoneNumberUtil.getInstance()

    init {

        nameValidation = fullNameSubject.switchMap {

            when {
                it.first.isEmpty() -> Observable.just<ValidationResult<TextInputValidation>>(
                    ValidationResult.Empty()
                )
                // Length bounds are inclusive. With min 2 and max 30, a two-letter name goes on to
                // the character check, while a one-letter name gets INVALID_LENGTH.
                it.first.length >= it.second && it.first.length <= it.third -> {

                    if (MediaSessionCompat.isValidName(it.first))
                        Observable.just(ValidationResult.valid())
                    else Observable.just<ValidationResult<TextInputValidation>>(
                        ValidationResult.Failed(TextInputValidation.INVALID_CHARACTERS)
                    )
                }
                else -> Observable.just<ValidationResult<TextInputValidation>>(
                    ValidationResult.Failed(TextInputValidation.INVALID_LENGTH)
                )
            }
        }

        emailValidation = emailSubject.switchMap {
            when {
                it.isEmpty() -> Observable.just<ValidationResult<TextInputValidation>>(
                    ValidationResult.Empty()
                )
                MediaSessionCompat.isValidEmail(it) -> {
                    return@switchMap Observable.just(ValidationResult.valid())
                }
                else -> Observable.just<ValidationResult<TextInputValidation>>(
                    ValidationResult.Failed(TextInputValidation.INVALID_EMAIL)
                )
            }
        }

        phoneValidation = phoneSubject.switchMap {
            try {
                // Parsing uses the locale's country as the default region, so a number without a
                // leading + is read as a national number of that country.
                val phoneNumber = phoneUtil.parse(it, locale.country)
                when {
                    it.isEmpty() -> {
                        Observable.just<ValidationResult<TextInputValidation>>(
                            ValidationResult.Empty()
                        )
                    }

                    !phoneUtil.isValidNumber(phoneNumber) -> {
                        Observable.just<ValidationResult<TextInputValidation>>(
                            ValidationResult.Failed(TextInputValidation.INVALID_PHONE)
                        )
                    }
                    else -> {
                        return@switchMap Observable.just(ValidationResult.valid())
                    }
                }
            } catch (e: Throwable) {
                if (it.isEmpty())
                    Observable.just<ValidationResult<TextInputValidation>>(
                        ValidationResult.Empty()
                    )
                else Observable.just<ValidationResult<TextInputValidation>>(
                    ValidationResult.Failed(TextInputValidation.INVALID_PHONE)
                )
            }


        }

        passwordValidation = passwordSubject.switchMap {
            when {
                it.isEmpty() -> Observable.just<ValidationResult<TextInputValidation>>(
                    ValidationResult.Empty()
                )
                !MediaSessionCompat.isValidPassword(it) -> Observable.just<ValidationResult<TextInputValidation>>(
                    ValidationResult.Failed(TextInputValidation.INVALID_PASSWORD)
                )
                else -> Observable.just(ValidationResult.valid())
            }
        }

        // Recomputes whenever either field changes, so editing the password after the confirmation
        // re-checks the match. Nothing is emitted until both subjects have emitted once.
        confirmationValidation = Observable.combineLatest(
            passwordSubject,
            confirmationSubject,
            BiFunction<String, String, ValidationResult<TextInputValidation>> { password, confirmation ->

                when {
                    // An empty confirmation counts as Empty even when the password is also empty,
                    // so equality is tested only once something is typed.
                    confirmation.isEmpty() -> ValidationResult.Empty<TextInputValidation>()
                    password != confirmation -> ValidationResult.Failed(
                        TextInputValidation.INVALID_CONFIRMATION
                    )
                    else -> ValidationResult.valid()
                }

            }).distinctUntilChanged()

        agreeValidation = agreeSubject.switchMap {

            // A null from setAgreeToTerms arrives here as false and fails with INVALID_REGISTER.
            if (!it) Observable.just<ValidationResult<TextInputValidation>>(
                ValidationResult.Failed(TextInputValidation.INVALID_REGISTER)
            ) else
                Observable.just(ValidationResult.valid())
        }

        // Emits nothing until all six validation streams have produced a value, so every setter,
        // including setAgreeToTerms, must be called once before the button state is known.
        formValid = Observable.combineLatest(
            nameValidation,
            emailValidation,
            phoneValidation,
            passwordValidation,
            confirmationValidation,
            agreeValidation,
            Function6<ValidationResult<TextInputValidation>,
                    ValidationResult<TextInputValidation>,
                    ValidationResult<TextInputValidation>,
                    ValidationResult<TextInputValidation>,
                    ValidationResult<TextInputValidation>,
                    ValidationResult<TextInputValidation>,
                    Boolean> { nameResult, emailResult, phoneResult, passwordResult,
                confirmationResult, agreeResult ->

                nameResult.isOk() && emailResult.isOk() && phoneResult.isOk()
                        && passwordResult.isOk() && confirmationResult.isOk() && agreeResult.isOk()

            }).distinctUntilChanged()

        // Builds a new request whenever name, email, phone or password changes. Confirmation and
        // agreement are not part of it, and validity is not checked here.
        val forms = Observable.combineLatest(
            fullNameSubject,
            emailSubject,
            phoneSubject,
            passwordSubject,
            Function4<Triple<String, Int, Int>, String, String, String, RegistrationRequest> { name, email,
                                                                                              phone,
                                                                                              password ->

                val countryWithCode = try {
                    // A number parsed with country code 49 and national number 301234567 becomes
                    // "+49301234567". Input that throws NumberParseException is sent exactly as
                    // typed.
                    val phoneNumber = phoneUtil.parse(phone, locale.country)
                    "+" + phoneNumber.countryCode + phoneNumber.nationalNumber
                } catch (e: NumberParseException) {
                    phone
                }
                RegistrationRequest(
                    name.first,
                    email,
                    password,
                    countryWithCode,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            })


        // Loading is set on the calling thread before work moves to the io scheduler, where the
        // use case runs. flatMapSingle does not cancel earlier calls, so repeated submits each run
        // their own request.
        registerEvent = MediaSessionCompat.pairWithLatest(registerSubject, forms)
            .doOnNext { loadingSubject.onNext(true) }
            .observeOn(Schedulers.io())
            .flatMapSingle { pair ->
                useCase.execute(pair.second)
            }

            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadingSubject.onNext(false) }
            .onErrorReturn {
                // An upstream error becomes one Result.Exception that reaches exceptionsSubject.
                // The chain then completes, so later submit calls start no new request.
                Result.Exception<T>(it)
            }
            // resume with a source that never emits
            .onErrorResumeNext(ObservableSource<Result<T>> { })
            .flatMap({ result ->

                when (result) {
                    is Result.Success -> successSubject.onNext(result.response)
                    is Result.Failure -> errorsSubject.onNext(Pair(result.status, result.errors))
                    is Result.Exception -> result.throwable?.let { exceptionsSubject.onNext(it) }
                    else -> {}
                }
                // Every result maps to an empty observable, so all effects go through the subjects
                // above and registerEvent emits no items.
                Observable.empty<Void>()
            }, false, Int.MAX_VALUE)
            .share()
    }

    /**
     * Null becomes an empty string, which every text validator reports as Empty rather than as a
     * failure.
     */
    override fun setName(name: String?, minLength: Int, maxLength: Int) {
        fullNameSubject.onNext(Triple(name ?: "", minLength, maxLength))
    }

    override fun setEmail(email: String?) {
        emailSubject.onNext(email ?: "")
    }

    override fun setPhone(phone: String?) {
        phoneSubject.onNext(phone ?: "")
    }

    override fun setPassword(password: String?) {
        passwordSubject.onNext(password ?: "")
    }

    override fun setConfirmation(password: String?) {
        confirmationSubject.onNext(password ?: "")
    }

    override fun setAgreeToTerms(isAgree: Boolean?) {
        agreeSubject.onNext(isAgree ?: false)
    }

    /**
     * Fires the trigger. Nothing happens unless submitted() currently has a subscriber.
     */
    override fun submit() {
        registerSubject.onNext("")
    }
}
