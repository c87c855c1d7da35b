/*
 * Loads paged lists from a cache-backed service or the main service. Main-service results refresh
 * the cache, and when the constructor's forceReload is set, the reply is then read back from the
 * cache service. The request's own forceReload decides whether the cache is skipped.
 */
package com.symemex.beautybell.domain

import com.symemex.beautybell.data.ListableRequest
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import com.symemex.beautybell.data.cache.Cacheable
import com.symemex.beautybell.data.model.ResponseListType
import io.reactivex.Single

class ListUseCaseImpl<R : ListableRequest?, T : ResponseListType<E>, E>(
        private val service: Service<R, T>,
        private val cacheService: Service<R, T>,

        private val cache: Cacheable<R, E>,
        private val forceReload: Boolean = false

) : UseCase<R, T> {

    override fun execute(request: R): Single<Result<T>> {

        // A null request or a null forceReload counts as not forced, so a cached, unexpired entry
        // is served.
        val fetch = if (cache.isCached(request) && !cache.isExpired(request) && request?.forceReload != true) {

            cacheService.execute(request)

        } else {

            val source = service.execute(request)
                    .doOnSuccess {

                        (it as? Result.Success)?.let {
                            // A null page counts as 0. Pages 0 and 1 wipe the cache before saving,
                            // while later pages save without clearing.
                            if ((request?.page ?: 0) <= 1) {
                                cache.clear()
                            }
                            it.response.items?.let {
                                cache.save(it)
                            }
                        }

                    }.run {

                        // When set, every emitted Result, even a non-Success one, is replaced by a
                        // cache-service read after saving. An error from the main service skips
                        // this step.
                        if (forceReload) {

                            this.flatMap {

                                cacheService.execute(request)

                            }

                        } else {

                            this

                        }
                    }

            source
        }

        return fetch

    }

    override fun executeCache(request: R): Single<Result<T>> {
        return cacheService.execute(request)
    }
}
