/*
 * Builds push token requests from a token and a source, and runs each one through a use case
 * whenever a reset signal fires. The class is its own input and output. Each setter pushes into a
 * publish subject. The shared results stream combines the latest token and source, pairs them with
 * each reset, calls the use case on the io scheduler, and sorts each Result by kind on the main
 * thread. Publish subjects keep no history, so values pushed before results is subscribed are
 * dropped.
 */
package com.symemex.beautybell.module.notification.viewmodel

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.notification.data.model.PushTokenRequest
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

class PushTokenViewModelImpl<T>(useCase: UseCase<PushTokenRequest, T>) : PushTokenViewModel<T>, PushTokenViewModelInput, PushTokenViewModelOutput<T> {
    override val input: PushTokenViewModelInput = this
    override val output: PushTokenViewModelOutput<T> = this

    val tokenSubject: PublishSubject<String> = PublishSubject.create()
    val sourceSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Each emission starts one use case call with the most recent request; the string it carries
     * is never read downstream.
     */
    val resetSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Emits no items, because every Result is mapped to an empty Observable; subscribing is what
     * runs the pipeline, and share() lets several subscribers use one upstream subscription.
     */
    override val results: Observable<Void>
    init {
        // Outcome channels fed by the final flatMap; loading goes true before each call and false
        // once its Result arrives.
        val loadingSubject = PublishSubject.create<Boolean>()
        val successSubject = PublishSubject.create<T>()
        val failureSubject = PublishSubject.create<Any>()
        val exceptionSubject = PublishSubject.create<Throwable>()

        // Nothing is emitted until both subjects have emitted once; e.g. setToken("a") then
        // setSource("x") gives PushTokenRequest("a", "x"), and a later setSource("y") gives ("a",
        // "y") with no new token.
        val request: Observable<PushTokenRequest> = Observable.combineLatest(tokenSubject,
                sourceSubject,
                object : BiFunction<String, String, PushTokenRequest> {
                    override fun apply(token: String, source: String): PushTokenRequest {
                        return PushTokenRequest(token, source)
                    }
                })

        // Going by the Pair type, each reset is matched with the latest request; only the request
        // half is used below.
        results = MediaSessionCompat.pairWithLatest(resetSubject, request)
                .doOnNext(object : Consumer<Pair<String, PushTokenRequest>> {
                    override fun accept(t: Pair<String, PushTokenRequest>) {
                        loadingSubject.onNext(true)
                    }
                }).observeOn(Schedulers.io())
                .flatMapSingle(object : Function<Pair<String, PushTokenRequest>, Single<Result<T>>> {
                    // Runs on the io thread because of the observeOn just above, so the use case
                    // is invoked off the main thread.
                    override fun apply(t: Pair<String, PushTokenRequest>): Single<Result<T>> {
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
                    // Dispatches by Result subtype. A null status or throwable is replaced with
                    // Unit or a fresh Throwable, since RxJava subjects reject nulls.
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

    override fun setSource(source: String) {
        sourceSubject.onNext(source)
    }

    override fun reset() {
        // Starts a call with the current request; it has no effect until both token and source
        // have been set.
        resetSubject.onNext("")
    }

    override fun setToken(token: String?) {
        // A null token is sent as an empty string, so it still forms a request instead of being
        // rejected by the subject.
        tokenSubject.onNext(token?:"")
    }
}
