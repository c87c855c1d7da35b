/*
 * Loads one beautician profile. execute takes the id from a FilterRequest and calls
 * getArtisanProfile under mPath. It then maps the BeauticianDetailResponse into T and wraps it
 * with toResult, and call or mapping errors become Result.Exception.
 */
package com.symemex.beautybell.module.beautician.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.beautician.data.contract.BeauticianContract
import com.symemex.beautybell.module.beautician.data.model.BeauticianDetailResponse

import io.reactivex.Single

class BeauticianDetailCloudService<T : ResponseType>(
    val mPath: String,
    val mService: BeauticianContract,
    val mMapper: Mapper<T, BeauticianDetailResponse>
) : CloudService<FilterRequest, T>() {

    override fun execute(data: FilterRequest): Single<Result<T>> {
        val request = data
        return request?.run {
            // requireNotNull runs while the Single is still being built, so a null id throws
            // IllegalArgumentException straight to the caller of execute and never reaches
            // onErrorReturn.
            mService.getArtisanProfile(
                mPath,
                requireNotNull(id) { "Request id must not empty!" }
            )
                .map { mMapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
        } ?: throw IllegalArgumentException("Request must not empty!")
    }
}
