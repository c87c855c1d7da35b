/*
 * Turns get and loadMore requests into one stream of list pages that builds up across calls. The
 * use case runs on the io scheduler, and results come back on the Android main thread. Each get
 * feeds a network load and, when loadInitialCache is set, a cache read; each loadMore feeds its
 * own network load. The three pipelines share the item list and the replace, latest and loaded
 * variables, which they change only after switching to the main thread. Requests pass through hot
 * PublishSubjects, so any request made before results is subscribed is lost.
 */
package com.symemex.beautybell.commonui.viewmodel

import com.symemex.beautybell.commonui.ListResponse
import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.ResponseListType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ListViewModelImpl<R, T : ResponseListType<E>, E>(
    useCase: UseCase<in R, T>,
    loadInitialCache: Boolean
) : ListViewModel<R, E>, ListViewModelInput<R>, ListViewModelOutput<R, E> {

    /**
     * Both views point at this same object, so callers can reach the inputs and outputs without a
     * cast.
     */
    override val input: ListViewModelInput<R> = this
    override val output: ListViewModelOutput<R, E> = this

    private val initialRequests = PublishSubject.create<R>()
    private val loadMoreRequests = PublishSubject.create<R>()

    /**
     * Emits true when a request is sent and false when its response reaches the main thread.
     */
    private val loading = PublishSubject.create<Boolean>()

    override fun loadMore(request: R) = loadMoreRequests.onNext(request)

    override fun get(request: R) = initialRequests.onNext(request)

    override val statusDetail = PublishSubject.create<Status.Detail>()

    override val errors = PublishSubject.create<Throwable>()

    override val isLoading: Observable<Boolean>
        get() = loading

    override val results: Observable<ListResult<R, E>>

    override val unauthorized = PublishSubject.create<String>()

    init {

        val items = arrayListOf<E>()
        // true when the next emitted page replaces the collected items instead of appending
        var replace = false
        // The latest get and whether its network page has arrived: a cache page of an earlier get,
        // or one arriving after the network page, is older and is dropped.
        var latest: R? = null
        // Set by the network pipeline of get; the cache pipeline checks it so a late cache page
        // cannot overwrite fresh data.
        var loaded = false

        // Each get also reads the cache, but only when loadInitialCache is set. A cache page is a
        // first page, so it replaces the collected items like a network page of get.
        val fromCache = when (loadInitialCache) {
            true -> initialRequests
                .observeOn(
                    Schedulers.io()
                )
                .flatMapSingle { request ->
                    // A read that throws (a network load refilling the tables meanwhile) is a failure too.
                    Single.defer { useCase.executeCache(request) }.onErrorReturn { Result.Exception(it) }.map {
                        ServiceResponse(
                            request,
                            it
                        )
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {

                    // The check uses identity, so a second get with an equal but distinct request
                    // object still counts as newer.
                    if (it.item !is Result.Success<T> || loaded || it.request !== latest) Observable.empty()
                    else {
                        Observable.just(
                            ListResponse(
                                it.request,
                                it.item.response,
                                isFromInitialCache = true
                            )
                        )
                    }
                }
                .doOnNext { replace = true }
            // Without a cache stream, only initialLoad and loadMore are merged below.
            false -> null
        }

        val initialLoad = initialRequests
            .doOnNext { latest = it; loaded = false; loading.onNext(true) }
            .observeOn(
                Schedulers.io()
            )
            .flatMapSingle { request -> useCase.execute(request).map { ServiceResponse(request, it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.request === latest }
            .doOnNext { loaded = true; loading.onNext(false) }
            .flatMap {

                when (it.item) {
                    is Result.Success -> Observable.just(
                        ListResponse(
                            it.request,
                            it.item.response,
                            isFromInitialCache = false
                        )
                    )
                    is Result.Unauthorized -> {
                        unauthorized.onNext("")
                        Observable.empty()
                    }
                    is Result.Failure -> {
                        // A Failure with a null status, or an Exception with a null throwable,
                        // reaches no subscriber at all.
                        it.item.status?.let { status -> statusDetail.onNext(status) }
                        Observable.empty()
                    }
                    is Result.Exception -> {
                        it.item.throwable?.let { throwable -> errors.onNext(throwable) }
                        Observable.empty()
                    }
                    else -> Observable.empty()
                }
            }
            .doOnNext { replace = true }

        // These pages are not checked against latest, so a page requested before a newer get can
        // still be appended. Non-success results are dropped silently, but loading still goes
        // false.
        val loadMore = loadMoreRequests
            .doOnNext { loading.onNext(true) }
            .observeOn(Schedulers.io())
            .flatMapSingle { request -> useCase.execute(request).map { ServiceResponse(request, it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loading.onNext(false) }
            .flatMap {
                when (it.item) {
                    is Result.Success<T> -> Observable.just(
                        ListResponse(
                            it.request,
                            it.item.response,
                            isFromInitialCache = false
                        )
                    )
                    else -> Observable.empty()

                }
            }.doOnNext { replace = false }

        // Each doOnNext runs before map, so replace already describes the page being handled.
        // Example: 20 items plus a loadMore page of 10 gives 30, and a later get page of 20 clears
        // the list and leaves 20.
        fun handle(result: ListResponse<R, T>): ListResult<R, E> {
            if (replace) {
                items.clear()
            }
            // When the page has null items, nothing is appended, but a replacing page still clears
            // the list.
            items.addAll(result.item.items ?: listOf())
            return ListResult(
                result.request,
                items,
                result.item.paging,
                result.isFromInitialCache
            )
        }

        if (fromCache != null) {
            results = Observable.merge(
                fromCache,
                initialLoad,
                loadMore
            ).map { handle(it) }
        } else {
            results = Observable.merge(initialLoad, loadMore).map { handle(it) }
        }
    }
}
