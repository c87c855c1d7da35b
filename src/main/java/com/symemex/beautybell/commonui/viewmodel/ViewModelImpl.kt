/*
 * Runs each request pushed through submitRequest through a UseCase on the io scheduler and
 * delivers results on the Android main thread. One PublishSubject feeds an optional cache-read
 * pipeline and a fresh-fetch pipeline, which are merged into responseStream. Fresh-fetch outcomes
 * other than success go to the loading, status and errors streams instead, so those streams emit
 * only while responseStream is subscribed.
 */
package com.symemex.beautybell.commonui.viewmodel

import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ViewModelImpl<R, E : ResponseType>(loadInitialCache: Boolean,
                                         useCase: UseCase<R, E>) :
    ViewModel<R, E>,
    ViewModelInput<R>,
    ViewModelOutput<R, E> {

    /**
     * The same instance serves as both input and output, so submitted requests and observed
     * streams share its subjects.
     */
    override val input: ViewModelInput<R> = this

    override val output: ViewModelOutput<R, E> = this

    /**
     * A PublishSubject keeps nothing, so a request submitted before responseStream is subscribed
     * reaches neither pipeline.
     */
    private val requestSubject = PublishSubject.create<Optional<R>>()

    override val errors: Observable<Throwable>

    override val loading: Observable<Boolean>

    override val status: Observable<Status.Detail>

    override val responseStream: Observable<ServiceResponse<R, E>>

    private val loadingSubject = PublishSubject.create<Boolean>()
    private val statusSubject = PublishSubject.create<Status.Detail>()
    private val errorSubject = PublishSubject.create<Throwable>()

    init {

        val unauthorizedSubject = PublishSubject.create<String>()

        errors = errorSubject

        loading = loadingSubject

        status = statusSubject

        // Cached data: only successful results are passed on
        var requestCache: Observable<ServiceResponse<R, E>>? = null
        // executeCache runs for each request alongside execute; unlike the fresh path, a
        // non-success cache result emits nothing on status or errors.
        if (loadInitialCache) {
            requestCache = requestSubject
                .observeOn(Schedulers.io())
                .flatMapSingle { request ->
                    if (request is Optional.Some) {
                        useCase.executeCache(request.element).map { result -> ServiceResponse(request.element, result) }
                    } else {
                        // Optional.None reaches the use case as a null request and comes back as
                        // the null request in the ServiceResponse.
                        @Suppress("UNCHECKED_CAST")
                        useCase.executeCache(null as R).map { result -> ServiceResponse(null as R, result) }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.item) {
                        is Result.Success -> Observable.just(ServiceResponse(it.request, it.item.response))
                        else -> Observable.empty()
                    }

                }
        }


        // Load fresh data
        var freshDataRequest = requestSubject
            .doOnNext { loadingSubject.onNext(true) }
            .observeOn(Schedulers.io())
            .flatMapSingle { request ->
                if (request is Optional.Some) {
                    // loading goes true on the submitting thread before the hop to io, and goes
                    // false on the main thread once the use case's Single emits.
                    useCase.execute(request.element).map { result -> ServiceResponse(request.element, result) }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    useCase.execute(null as R).map { result -> ServiceResponse(null as R, result) }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loadingSubject.onNext(false) }
            .flatMap {
                when (it.item) {
                    is Result.Success -> Observable.just(ServiceResponse(it.request, it.item.response))
                    is Result.Unauthorized -> {
                        unauthorizedSubject.onNext("")
                        Observable.empty()
                    }
                    is Result.Failure -> {
                        // A Failure reaches status only when it carries a non-null status; in
                        // either case no response is emitted for that request.
                        it.item.status?.let { status -> statusSubject.onNext(status) }
                        Observable.empty()
                    }
                    is Result.Exception -> {
                        // An Exception likewise reaches errors only if it holds a throwable.
                        it.item.throwable?.let { throwable -> errorSubject.onNext(throwable) }
                        Observable.empty()
                    }
                    else -> Observable.empty()
                }

            }

        if (requestCache != null) {
            // merge subscribes to both pipelines, so one request can yield a cached and a fresh
            // response in either order. Each subscriber runs its own use case calls.
            responseStream = Observable.merge(requestCache, freshDataRequest)
        } else {
            responseStream = freshDataRequest
        }
    }

    override fun submitRequest(request: Optional<R>) {
        requestSubject.onNext(request)
    }
}
