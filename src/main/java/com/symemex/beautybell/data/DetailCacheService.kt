/*
 * Answers a detail request from the cache. It takes the cache's first entry for the request, wraps
 * it in a Detail with status 200 and no errors, and emits it once as Result.Success.
 */
package com.symemex.beautybell.data

import android.os.Parcelable
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import io.reactivex.Single

class DetailCacheService<R, T, E: Parcelable>(private val cache: Cache<in R, E>):
    Service<R, T> {
    override fun execute(request: R): Single<Result<T>> {
        // The cache is read as soon as execute runs, not when the Single is subscribed to.
        val detail = cache.getFirst(request)
        return Single.just(Detail(
            status = Status.Detail(200, ""),
            content = detail,
            errors = null)).map {
                @Suppress("UNCHECKED_CAST")
                Result.Success(it as T)
        }
    }
}
