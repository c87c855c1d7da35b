/*
 * Serves single-item requests from either a cache-backed service or the main service, chosen from
 * the cache's state and a forceReload flag fixed at construction. executeCache always reads the
 * cache service.
 */
package com.symemex.beautybell.domain

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import com.symemex.beautybell.data.cache.Cacheable
import io.reactivex.Single

class GetDetailUseCaseImpl<R, T, E>(

    private val service: Service<R, T>,
    private val cacheService: Service<R, T>,
    private val cache: Cacheable<R, E>,
    private val forceReload: Boolean

) : UseCase<R, T> {

    override fun execute(request: R): Single<Result<T>> {

        // The cache is read only when the request is cached, not expired and forceReload is false.
        // If any of these fails, the main service answers, and its result is not saved to the
        // cache here.
        val fetch = if (cache.isCached(request) && !cache.isExpired(request) && !forceReload) {

            cacheService.execute(request)

        } else {

            service.execute(request)

        }

        return fetch
    }

    override fun executeCache(request: R): Single<Result<T>> {
        return cacheService.execute(request)
    }
}
