/*
 * Passes each request straight to one service, with no caching.
 */
package com.symemex.beautybell.domain

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import io.reactivex.Observable
import io.reactivex.Single

class UseCaseImpl<R, T>(
        private val service: Service<R, T>

) : UseCase<R, T> {

    override fun execute(request: R): Single<Result<T>> {
        return service.execute(request)
    }

    override fun executeCache(request: R): Single<Result<T>> {
        // Single.fromObservable over an empty Observable signals NoSuchElementException, so
        // subscribers get an error rather than a value.
        return Single.fromObservable(Observable.empty<Result<T>>())
    }
}
