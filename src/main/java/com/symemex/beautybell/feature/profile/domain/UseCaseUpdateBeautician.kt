/*
 * Copies the booking and favorite fields of a given beautician onto the matching cached entry,
 * saves that entry and returns it as a one-item list.
 */
package com.symemex.beautybell.feature.profile.domain

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.UseCase
import io.reactivex.Observable
import io.reactivex.Single

/**
 * UseCase qui met a jour la reservation et le favori du beautician deja present dans le cache
 */
class UseCaseUpdateBeautician(private val cache: Cache<FilterRequest, Beautician>) : UseCase<Any?, DataList<Beautician>> {

    /**
     * There is no cache-only path: an empty Observable turned into a Single ends with
     * NoSuchElementException instead of a value.
     */
    override fun executeCache(param: Any?): Single<Result<DataList<Beautician>>> {
        return Single.fromObservable(Observable.empty())
    }

    override fun execute(param: Any?): Single<Result<DataList<Beautician>>> {

        // A param that is not a Beautician throws ClassCastException here; a null param takes the
        // same empty path as executeCache.
        val beautician = param as Beautician?

        if (beautician == null) {

            return Single.fromObservable(Observable.empty())
        } else {

            val status = Status.Detail(200, "")
            // The lookup is by id only. If nothing is cached, the result is a success with an
            // empty list and nothing is written.
            val fromCache = cache.getFirst(FilterRequest(beautician.id))

            val items = if (fromCache != null) {

                fromCache.booking = beautician.booking
                fromCache.favorite = beautician.favorite

                // The cached object is changed in place first, so the saved entry and the returned
                // item are the same instance.
                cache.dataSource.update(fromCache)

                listOf(fromCache)
            } else {

                emptyList<Beautician>()
            }

            val dataList = DataList(status, items, null, null)

            // Status 200 is set locally and no network call is made.
            return Single.just(dataList).map { Result.Success(dataList) }
        }
    }
}
