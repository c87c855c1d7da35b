/*
 * Turns submitted requests into use-case calls and sends each outcome to a subject keyed by its
 * request. submit feeds the requests subject. The completion chain then emits loading true, runs
 * the use case on the io scheduler and returns to the main thread. It then emits loading false and
 * routes the Result to the success, failure, error or unauthorized subject. PublishSubject keeps
 * no history and the chain is cold, so completion() must be subscribed before submit, and outputs
 * before results arrive, or values are lost.
 */
package com.symemex.beautybell.module.upload.viewmodel

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class UploadMediaViewModelImpl<R, T : ResponseType>(useCase: UseCase<R, T>) :
    UploadMediaViewModel<R, T>,
    UploadMediaViewModelInput<R>,
    UploadMediaViewModelOutput<R, T>
{

    /**
     * Items pushed here before completion() is subscribed are dropped.
     */
    private val requests: PublishSubject<R> = PublishSubject.create()

    private val loadingSubject = PublishSubject.create<Pair<R, Boolean>>()
    private val successesSubject = PublishSubject.create<Pair<R, T>>()
    private val failuresSubject = PublishSubject.create<Pair<R, Status.Detail?>>()
    private val errorsSubject = PublishSubject.create<Pair<R, Throwable>>()
    private val unauthorizedSubject = PublishSubject.create<String>()

    /**
     * Emits no items, because each result maps to an empty Observable, so subscribers see only
     * termination.
     */
    private val completionObservable: Observable<Void> =
        requests.doOnNext { r -> loadingSubject.onNext(Pair(r, true)) }
                .observeOn(Schedulers.io())
                .flatMapSingle {
                    // flatMapSingle runs uploads concurrently, so they can finish out of order;
                    // pairing each with its request keeps outputs tied to their source.
                    request -> useCase.execute(request)
                        .map { result -> UploadResult(request, result) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result -> loadingSubject.onNext(Pair(result.request, false)) }
                .onErrorResumeNext { throwable: Throwable -> throw throwable }
                .flatMap({ result ->
                    // Route each upload result to the matching output subject
                    when (val actualResult = result.result) {
                        is Result.Success -> successesSubject.onNext(Pair(result.request, actualResult.response))
                        is Result.Failure -> failuresSubject.onNext(Pair(result.request, actualResult.status))
                        is Result.Exception -> actualResult.throwable?.let { errorsSubject.onNext(Pair(result.request, it)) }
                        is Result.Unauthorized -> unauthorizedSubject.onNext("")
                        else -> {}
                    }
                    // A Result.Exception with a null throwable reaches no subject, and
                    // Unauthorized discards the request.
                    Observable.empty<Void>()
                })

    override fun output(): UploadMediaViewModelOutput<R, T> {
        return this
    }

    override fun input(): UploadMediaViewModelInput<R> {
        return this
    }

    override fun submit(request: R) {
        requests.onNext(request)
    }

    override fun loading(): Observable<Pair<R, Boolean>> {
        return loadingSubject
    }

    override fun successes(): Observable<Pair<R, T>> {
        return successesSubject
    }

    override fun errors(): Observable<Pair<R, Throwable>> {
        return errorsSubject
    }

    override fun completion(): Observable<Void> {
        return completionObservable
    }

}
