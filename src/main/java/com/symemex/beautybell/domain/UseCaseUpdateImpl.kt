/*
 * Sends an edit request to the service and, when it succeeds with content, writes that content to
 * the cache's data source. A request without an id is treated as new and inserted; otherwise the
 * stored copy is updated. executeCache has an empty source.
 */
package com.symemex.beautybell.domain

import android.os.Parcelable
import com.symemex.beautybell.data.Editable
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.Service
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.Detail
import io.reactivex.Observable
import io.reactivex.Single

class UseCaseUpdateImpl<R : Editable?, T : Parcelable>(
        private val service: Service<R, Detail<T>>,
        private val cache: Cache<R, T>)
    : UseCase<R, Detail<T>> {

    override fun execute(request: R): Single<Result<Detail<T>>> {

        return service.execute(request)
                .doOnSuccess {

                    (it as? Result.Success<Detail<T>>)?.let {

                        val content = it.response.content

                        if (content != null) {
                            // Example: an id of null or 0, or a null request, inserts; an id of 7
                            // updates. Non-Success results and null content leave the cache
                            // untouched.
                            if (request?.id == null || request.id == 0) {
                                cache.dataSource.insert(content)
                            } else {
                                cache.dataSource.update(content)
                            }
                        }
                    }
                }
    }

    override fun executeCache(request: R): Single<Result<Detail<T>>> {
        return Single.fromObservable(Observable.empty<Result<Detail<T>>>())
    }
}
