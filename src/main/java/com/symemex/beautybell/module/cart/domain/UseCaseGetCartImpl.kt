/*
 * Hands each cart request straight to the service passed in and returns its Single unchanged. The
 * cache path builds a Single from an empty Observable, which RxJava signals as a
 * NoSuchElementException error rather than a value.
 */
package com.symemex.beautybell.module.cart.domain

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException

/**
 * @param mCacheService service the cart requests are delegated to
 */
class UseCaseGetCartImpl<R, T>(mCacheService: Service<R, T>) :
    UseCase<R, T> {

    private val service: Service<R, T> = mCacheService

    @Throws(IOException::class)
    override fun execute(request: R): Single<Result<T>> = service.execute(request)

    override fun executeCache(request: R): Single<Result<T>> = Single.fromObservable(Observable.empty())

}
