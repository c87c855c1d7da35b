/*
 * Sends search requests straight to the main service. The optional cache service is used only for
 * explicit cache reads and is never filled here.
 */
package com.symemex.beautybell.domain

import com.symemex.beautybell.data.ListableRequest
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import com.symemex.beautybell.data.model.ResponseListType
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Use case for search
 */
class UseCaseSearchImpl<R : ListableRequest, T : ResponseListType<E>, E>(

        private val service: Service<R, T>,
        private val cacheService: Service<R, T>?

) : UseCase<R, T> {

    override fun execute(request: R): Single<Result<T>> {
        return service.execute(request)
    }

    override fun executeCache(request: R): Single<Result<T>> {
        // Without a cache service, the returned Single errors with NoSuchElementException because
        // its source Observable is empty.
        return cacheService?.execute(request) ?: Single.fromObservable(Observable.empty<Result<T>>())
    }


}
