/*
 * Builds notification status update requests from a list of ids and a status, and sends the latest
 * one through a use case on each reset signal. Setters feed publish subjects. The shared results
 * stream combines ids and status into a request, pairs it with each reset, runs the use case on
 * the io scheduler, and routes each Result to a per-kind subject on the main thread. Inputs must
 * be pushed after results is subscribed, because publish subjects do not replay earlier values.
 */
package com.symemex.beautybell.module.notification.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.notification.data.model.Notification
import com.symemex.beautybell.module.notification.data.model.UpdateNotificationMessagesRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class UpdateNotificationStatusViewModelImpl<T>(useCase: UseCase<UpdateNotificationMessagesRequest, T>) : UpdateNotificationStatusViewModel<T>, UpdateNotificationStatusViewModelInput, UpdateNotificationStatusViewModelOutput<T> {
    override val input: UpdateNotificationStatusViewModelInput = this
    override val output: UpdateNotificationStatusViewModelOutput<T> = this

    /**
     * combineLatest needs one value from each of ids and status before any request forms; a later
     * setIds reuses the last status.
     */
    val idsSubject: PublishSubject<List<Int>> = PublishSubject.create()
    val statusSubject: PublishSubject<Notification.Status> = PublishSubject.create()
    /**
     * Trigger only: each emission sends the current request, and its string is ignored.
     */
    val resetSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Emits nothing, since each Result maps to an empty Observable; share() runs one upstream
     * subscription for all subscribers.
     */
    override val results: Observable<Void>
    init {
        // Loading brackets each call (true before, false after its Result); the other three
        // receive the Result by kind.
        val loadingSubject = PublishSubject.create<Boolean>()
        val successSubject = PublishSubject.create<T>()
        val failureSubject = PublishSubject.create<Any>()
        val exceptionSubject = PublishSubject.create<Throwable>()

        // e.g. setIds(listOf(3, 7)) and setStatus(s) give UpdateNotificationMessagesRequest([3,
        // 7], s.status); an empty id list passes through unchanged.
        val params: Observable<UpdateNotificationMessagesRequest> = Observable.combineLatest(idsSubject,
                statusSubject,
                object : BiFunction<List<Int>, Notification.Status, UpdateNotificationMessagesRequest> {
                    override fun apply(ids: List<Int>, status: Notification.Status): UpdateNotificationMessagesRequest {
                        return UpdateNotificationMessagesRequest(ids, status.status)
                    }
                })

        // Per the Pair type, each reset is matched with the latest request, and only its second
        // half reaches the use case.
        results = MediaSessionCompat.pairWithLatest(resetSubject, params)
                .doOnNext(object : Consumer<Pair<String, UpdateNotificationMessagesRequest>> {
                    override fun accept(t: Pair<String, UpdateNotificationMessagesRequest>) {
                        loadingSubject.onNext(true)
                    }
                }).observeOn(Schedulers.io())
                .flatMapSingle(object : Function<Pair<String, UpdateNotificationMessagesRequest>, Single<Result<T>>> {
                    // Called on the io thread because of the preceding observeOn, so the use case
                    // starts off the main thread.
                    override fun apply(t: Pair<String, UpdateNotificationMessagesRequest>): Single<Result<T>> {
                        val request = t.second
                        return useCase.execute(request)
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(object : Consumer<Result<T>> {
                    override fun accept(t: Result<T>) {
                        loadingSubject.onNext(false)
                    }
                }).onErrorReturn(object : Function<Throwable, Result<T>> {
                    override fun apply(t: Throwable): Result<T> {
                        return Result.Exception(t)
                    }
                })
                .onErrorResumeNext(object : ObservableSource<Result<T>> {
                    override fun subscribe(observer: Observer<in Result<T>>) {
                    }
                }).flatMap(object : Function<Result<T>, Observable<Void>> {
                    // Routes by Result subtype, replacing a null status with Unit and a null
                    // throwable with a new Throwable, because subjects take no nulls.
                    override fun apply(t: Result<T>): Observable<Void> {
                        when (t) {
                            is Result.Success<*> -> {
                                successSubject.onNext(t.response as T)
                            }
                            is Result.Failure -> {
                                failureSubject.onNext(t.status ?: Unit)
                            }
                            is Result.Exception -> {
                                exceptionSubject.onNext(t.throwable ?: Throwable())
                            }
                            else -> {}
                        }
                        return Observable.empty<Void>()
                    }
                }, false, Int.MAX_VALUE).share()
    }

    override fun setIds(ids: List<Int>) {
        // Any new id list is combined with the last status but sends nothing until reset() is
        // called.
        idsSubject.onNext(ids)
    }

    override fun setStatus(status: Notification.Status) {
        // Only the status's status value goes into the request.
        statusSubject.onNext(status)
    }

    override fun reset() {
        // Sends the latest ids and status as one update; it has no effect until both have been
        // set.
        resetSubject.onNext("")
    }
}
