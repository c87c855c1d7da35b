/*
 * Answers a list request from the cache. It wraps every cached entry for the request in a DataList
 * with status 200 and no errors, then emits it once as Result.Success through a Single.
 */
package com.symemex.beautybell.data

import android.os.Parcelable
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.ResponseListType
import com.symemex.beautybell.data.model.Status
import io.reactivex.Single

class ListCacheService<R, T, E: Parcelable>(private val cache: Cache<in R, E>): Service<R, T>
        where R: ListableRequest, T: ResponseListType<E>, E: Pageable {
    override fun execute(request: R): Single<Result<T>> {
        val list = cache.getAll(request)
        val first = if (!list.isNullOrEmpty()) list.first() else null
        // Paging is taken from the first cached item, and missing values fall back to 1. An empty
        // or null cache result therefore yields Paging(1, 1, 1).
        val paging = first?.paging
        val data = DataList(
            status = Status.Detail(200, ""),
            items = list,
            errors = null,
            paging = Paging(paging?.currentPage ?: 1,
                paging?.limitPerPage ?: 1,
                paging?.totalPage ?: 1))
        // The cast to T is unchecked, so T must be a type that a DataList instance satisfies.
        return Single.just(data).map {
            @Suppress("UNCHECKED_CAST")
            Result.Success(it as T)
        }
    }
}
