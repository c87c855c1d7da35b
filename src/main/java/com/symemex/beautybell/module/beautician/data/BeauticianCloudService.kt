/*
 * Fetches a filtered, paged beautician list. execute passes the FilterRequest fields to the
 * BeauticianContract call under the fixed mPath, turns the BeauticianListResponse into T through
 * the injected mapper, and wraps that with toResult. Any error from the call or the mapper is
 * emitted as a Result.Exception value, not as an error signal.
 */
package com.symemex.beautybell.module.beautician.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.BeauticianListResponse
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract

import io.reactivex.Single

class BeauticianCloudService<T : ResponseType>(
    val mPath: String,
    val mService: BeauticianContract,
    val mMapper: Mapper<T, BeauticianListResponse>
) : CloudService<FilterRequest, T>() {

    /**
     * onErrorReturn comes after both map steps, so an exception thrown by mMapper also ends as
     * Result.Exception rather than failing the Single.
     */
    override fun execute(data: FilterRequest): Single<Result<T>> {
        // A null value goes to the throw below.
        val request = data

        return request?.let {
            // Arguments are positional, so they must follow the findArtisanList parameter order;
            // note priceMax precedes priceMin.
            mService.findArtisanList(
                mPath,
                request.page,
                request.limit,
                request.districtIds,
                request.ratings,
                request.keyword,
                request.categoryIds,
                request.categoryTypeIds,
                request.priceMax,
                request.priceMin,
                request.isEditorChoice,
            )
                .map { mMapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
        } ?: throw Throwable("Invalid request")
    }
}
