/*
 * Turns search requests into list results through a use case, with a cached path for resets and a
 * live path for searches. Requests from get pass a 700 ms debounce, a duplicate check and a
 * minimum keyword length, then run with switchMap. Both paths keep only successful responses, wrap
 * their items in ListResult and merge into results. Live failures and exceptions go to status and
 * errors, and loading brackets each live call. The outputs are plain PublishSubjects that replay
 * nothing, so subscribe before sending requests.
 */
package com.symemex.beautybell.commonui.viewmodel

import com.symemex.beautybell.commonui.ServiceResponse
import com.symemex.beautybell.data.ListableRequest
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.ResponseListType
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * searchAfter is the minimum keyword length: with 3, "ab" is dropped and "abc" runs, and a null
 * keyword counts as 0.
 */
class SearchViewModelImpl<R : ListableRequest, T : ResponseListType<E>, E>(private val searchAfter: Int, useCase: UseCase<in R, T>) :
    SearchViewModel<R, E>, SearchViewModelInput<R>, SearchViewModelOutput<R, E> {

    /**
     * The object acts as its own input and output, so one reference serves both roles.
     */
    override val output = this
    override val input = this

    override val results: Observable<ListResult<R, E>>

    override val loading: Observable<Boolean>

    override val status: Observable<Status.Detail>

    override val errors: Observable<Throwable>

    private val subject = PublishSubject.create<R>()

    private val resetSubject = PublishSubject.create<R>()

    private val loadingSubject = PublishSubject.create<Boolean>()

    private val statusSubject = PublishSubject.create<Status.Detail>()

    private val errorSubject = PublishSubject.create<Throwable>()

    init {
        val emptyFilter = PublishSubject.create<String>()
        // Saved results are loaded without debounce or keyword length check
        val reset = resetSubject.subscribeOn(Schedulers.io())
                .flatMapSingle {
                    // Each response is paired with its request so ListResult can report which
                    // request produced it.
                    useCase.executeCache(it)
                            .map { result -> ServiceResponse(it, result) }
                }.observeOn(AndroidSchedulers.mainThread())
                .flatMap{ with(it.item) {
                    // Only successes continue on this path, so cache failures emit nothing and do
                    // not touch loading, status or errors.
                    when (this) {
                        is Result.Success -> Observable.just(ServiceResponse(it.request, this.response))
                        else -> Observable.empty()
                    }
                }
                }.flatMap {
                    // A null item list becomes an empty list, so results always carry a list.
                    val items = (it.item as ResponseListType<E>).items ?: emptyList()
                    Observable.just(ListResult(it.request, items, null))
                        }

        val search = subject.debounce(700, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).distinctUntilChanged()
                .filter { (it.keyword?.length ?: 0) >= searchAfter }
                .doOnNext {

                    // Loading starts only for requests that survive the debounce, duplicate and
                    // length checks.
                    loadingSubject.onNext(true)
                }
                .subscribeOn(Schedulers.io())
                .switchMap {
                    // switchMap drops the pending call when a newer request arrives, so only the
                    // latest search reaches results.
                    useCase.execute(it)
                            .map { result -> ServiceResponse(it, result) }
                            .toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{loadingSubject.onNext(false)}
                .flatMap{ with(it.item) {
                    // Loading was cleared just above, so a failed search still ends the loading
                    // state. Failures and exceptions go to status and errors.
                    when (this) {
                        is Result.Success -> Observable.just(ServiceResponse(it.request, this.response))
                        is Result.Failure -> { status?.let { statusSubject.onNext(it) }; Observable.empty() }
                        is Result.Exception -> { throwable?.let { errorSubject.onNext(it) }; Observable.empty() }
                        else -> Observable.empty()
                    }
                }
                }.flatMap {
                    val items = (it.item as ResponseListType<E>).items ?: emptyList()
                    Observable.just(ListResult(it.request, items, null))
                }

        // Cached and live results share one stream, told apart only by their request.
        results = Observable.merge(reset, search)
        loading = loadingSubject
        status = statusSubject
        errors = errorSubject
    }

    override fun reset() {
        @Suppress("UNCHECKED_CAST")
        resetSubject.onNext(FilterRequest() as R)
        @Suppress("UNCHECKED_CAST")
        subject.onNext(FilterRequest() as R)
    }

    override fun get(request: R) {
        this.subject.onNext(request)
    }

}
