/*
 * Turns profile form input into validation results and a profile update request. Each setter
 * pushes into its own PublishSubject. The validation streams map those values to ValidationResult,
 * formValid folds them into one flag, and forms builds a ProfileRequest from the latest value of
 * every field. On submit, the latest request goes to the use case off the main thread, and the
 * outcome is reported through the profile, errors and exceptions subjects. Subjects do not replay,
 * so consumers must subscribe before values are set, and every field setter must be called once
 * before submit has an effect.
 */
package com.symemex.beautybell.module.profile.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.common.TextInputValidation
import com.symemex.beautybell.common.ValidationResult
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Error
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.profile.data.model.ProfileRequest
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class UpdateProfileViewModelImpl<T : ResponseType>(useCase: UseCase<ProfileRequest, T>, locale: Locale) : UpdateProfileViewModel<T>, UpdateProfileViewModelInput, UpdateProfileViewModelOutput<T> {
    override val input: UpdateProfileViewModelInput = this

    override val output: UpdateProfileViewModelOutput<T> = this

    /**
     * Each Triple holds the text, the minimum length and the maximum length, in that order.
     */
    private val fullName = PublishSubject.create<Triple<String, Int, Int>>()

    private val phone = PublishSubject.create<String>()

    private val gender = PublishSubject.create<String>()

    private val dob = PublishSubject.create<String>()

    private val update = PublishSubject.create<String>()

    private val about = PublishSubject.create<Triple<String, Int, Int>>()

    private val instagram = PublishSubject.create<String>()

    /**
     * Only setAbout feeds this, so formValid waits until setAbout has been called.
     */
    private val artisan = PublishSubject.create<Boolean>()


    private val phoneUtil = PhoneNumberUtil.getInstance()


    /**
     * Callers see these outputs as plain Observable; updateResult casts them back to
     * PublishSubject to emit.
     */
    override val loading: Observable<Boolean> = PublishSubject.create()

    override val profile: Observable<T> = PublishSubject.create()

    override val errors: Observable<Pair<Status.Detail?, List<Error>?>> = PublishSubject.create()

    override val exceptions: Observable<Throwable> = PublishSubject.create()

    /**
     * Checks run in order, so empty text reports Empty rather than a length failure. With limits 2
     * to 50, "A" fails INVALID_LENGTH before the character check runs.
     */
    override val nameValidation: Observable<ValidationResult<TextInputValidation>> = fullName.switchMap { triple ->

        when {
            triple.first.isEmpty() -> Observable.just(ValidationResult.Empty<TextInputValidation>())
            triple.first.length < triple.second || triple.first.length > triple.third -> Observable.just(ValidationResult.Failed(TextInputValidation.INVALID_LENGTH))
            !MediaSessionCompat.isValidName(triple.first) -> Observable.just(ValidationResult.Failed(TextInputValidation.INVALID_CHARACTERS))
            else -> Observable.just(ValidationResult.valid())
        }

    }


    override val phoneValidation: Observable<ValidationResult<TextInputValidation>> = phone.switchMap {

        try {
            // Parsing comes before the empty check, so an empty string that throws is handled in
            // the catch block. The locale's country is the default region for numbers written
            // without a leading plus.
            val phoneNumber = phoneUtil.parse(it, locale.country)

            when {
                it.isEmpty() -> return@switchMap Observable.just(ValidationResult.Empty<TextInputValidation>())
                !phoneUtil.isValidNumber(phoneNumber) -> Observable.just(ValidationResult.Failed(TextInputValidation.INVALID_PHONE))
                else -> Observable.just(ValidationResult.valid())
            }
        } catch (e: Throwable) {

            // Empty input reports Empty rather than INVALID_PHONE, as on the non-throwing path.
            if (it.isEmpty()) {
                return@switchMap Observable.just(ValidationResult.Empty<TextInputValidation>())
            }

            Observable.just(ValidationResult.Failed(TextInputValidation.INVALID_PHONE))
        }


    }

    /**
     * Same length rules as the name, but with no character check.
     */
    override val aboutValidation: Observable<ValidationResult<TextInputValidation>> = about.switchMap { triple ->

        when {
            triple.first.isEmpty() -> Observable.just(ValidationResult.Empty<TextInputValidation>())
            triple.first.length < triple.second || triple.first.length > triple.third -> Observable.just(ValidationResult.Failed(TextInputValidation.INVALID_LENGTH))
            else -> Observable.just(ValidationResult.valid())
        }

    }


    /**
     * Emits only after all four sources have emitted once. The about text only matters for
     * artisans: with isArtisan false, an invalid about still leaves the form valid if name and
     * phone pass.
     */
    override val formValid: Observable<Boolean> = Observable.combineLatest(nameValidation, phoneValidation, aboutValidation, artisan) { nameValidation, phoneValidation, aboutValidation, isArtisan ->
        nameValidation.isOk() && phoneValidation.isOk() && (!isArtisan || aboutValidation.isOk())
    }
            .distinctUntilChanged()

    /**
     * Emits nothing until all six fields have a value. A parsed phone becomes "+", then the
     * country code, then the national number, so 44 and 2071234567 give +442071234567. Input that
     * cannot be parsed is sent as typed, and an empty about or instagram becomes null.
     */
    private val forms = Observables.combineLatest(fullName, phone, gender, dob, about, instagram) { fullName, phone, gender, dob, about, instagram ->

        ProfileRequest(fullName.first, about = if (about.first.isEmpty()) null else about.first, phone = try {
            val parsedPhone = phoneUtil.parse(phone, locale.country)
            "+" + parsedPhone.countryCode + parsedPhone.nationalNumber
        } catch (e: Exception) {
            phone
        }, gender =gender, instagram = if (instagram.isEmpty()) null else instagram, dob = dob, identityCardNumber = null)
    }


    /**
     * Each submit takes the latest form, and a submit made before forms has emitted is dropped.
     * Loading goes true before the call and false after a result arrives. Results are routed to
     * profile, errors or exceptions, and this stream emits no items itself. share() keeps one
     * upstream, so extra subscribers do not repeat the use case call.
     */
    override val updateResult = update.withLatestFrom(forms, BiFunction { _: String, form: ProfileRequest -> form
    }).doOnNext { (loading as PublishSubject<Boolean>).onNext(true) }
            .observeOn(Schedulers.io())
            .flatMapSingle { useCase.execute(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (loading as PublishSubject<Boolean>).onNext(false) }
            .onErrorReturn { it -> Result.Exception(it) }
            .onExceptionResumeNext(ObservableSource { })
            .flatMap ({
                when (it) {

                    is Result.Success -> (profile as PublishSubject<T>).onNext(it.response)
                    is Result.Failure -> (errors as PublishSubject<Pair<Status.Detail?, List<Error>?>>).onNext(Pair(it.status, it.errors))
                    is Result.Exception -> it.throwable?.let { throwable -> (exceptions as PublishSubject<Throwable>).onNext(throwable) }
                    else -> {}
                }
                Observable.empty<Void>()
            }, false, Int.MAX_VALUE)
            .share()


    override fun setFullName(name: String?, minLength: Int, maxLength: Int) {
        fullName.onNext(Triple(name ?: "", minLength, maxLength))
    }

    override fun setPhone(phone: String?) {
        this.phone.onNext(phone ?: "")
    }

    override fun setInstagram(instagram: String?) {
        this.instagram.onNext(instagram ?: "")
    }

    override fun setAbout(about: String?, minLength: Int, maxLength: Int, isArtisan: Boolean) {
        this.about.onNext(Triple(about ?: "", minLength, maxLength))
        this.artisan.onNext(isArtisan)
    }

    override fun submit() {
        // The value is ignored; only the event matters.
        update.onNext("")
    }

    override fun setGender(gender: String?) {
        // Lowercased with the default locale before it reaches the request.
        this.gender.onNext(gender?.toLowerCase() ?: "")
    }

    override fun setDob(dob: String?) {
        this.dob.onNext(dob ?: "")
    }
}
