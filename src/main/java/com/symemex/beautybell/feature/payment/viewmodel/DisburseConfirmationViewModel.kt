/*
 * Sends a payout request for an amount through the use case and reports progress and outcome on
 * five hot streams: loading flags, a start signal, success, failure and exceptions. The request
 * runs on the io scheduler, and results are pushed on the Android main thread.
 */
package com.symemex.beautybell.feature.payment.viewmodel

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.payment.data.model.InitPayoutRequest
import com.symemex.beautybell.module.payment.data.model.Payout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal

/**
 * Starts a payout of an amount (PUT initPayout); its outcome comes out on one stream per kind.
 */
class DisburseConfirmationViewModel(private val useCase: UseCase<InitPayoutRequest, Detail<Payout>>) {
    private val loading = PublishSubject.create<Boolean>()
    private val initialized = PublishSubject.create<Unit>()
    private val success = PublishSubject.create<Detail<Payout>>()
    private val failed = PublishSubject.create<Pair<Any?, Any?>>()
    private val exception = PublishSubject.create<Throwable>()

    fun loading(): Observable<Boolean> = loading
    fun initialized(): Observable<Unit> = initialized
    fun success(): Observable<Detail<Payout>> = success
    fun failed(): Observable<Pair<Any?, Any?>> = failed
    fun exception(): Observable<Throwable> = exception

    fun initPayout(amount: BigDecimal) {
        // Both signals go out synchronously before the request starts; PublishSubject keeps no
        // history, so only observers already subscribed see them.
        loading.onNext(true)
        initialized.onNext(Unit)
        useCase.execute(InitPayoutRequest(amount))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading is cleared before any outcome, here and in the error callback, which
                // forwards stream errors to exception().
                loading.onNext(false)
                // A Failure becomes a pair of status and the non-null messages, with null when
                // errors is null; an Exception without a throwable becomes a new empty Throwable;
                // any other result only clears loading.
                when (it) {
                    is Result.Success -> success.onNext(it.response)
                    is Result.Failure -> failed.onNext(Pair(it.status, it.errors?.mapNotNull { e -> e.message }))
                    is Result.Exception -> exception.onNext(it.throwable ?: Throwable())
                    else -> Unit
                }
            }, { loading.onNext(false); exception.onNext(it) })
    }
}
