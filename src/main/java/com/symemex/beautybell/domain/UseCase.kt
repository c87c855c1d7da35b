package com.symemex.beautybell.domain

import com.symemex.beautybell.data.Result
import io.reactivex.Single

/**
 * R is the request type; T is the payload wrapped in Result.
 */
interface UseCase<R, T> {

    /**
     * Executes the current use case
     */
    fun execute(request: R): Single<Result<T>>

    /**
     * Executes the current use case against the cache
     */
    fun executeCache(request: R): Single<Result<T>>

}
