/*
 * Fetches beauticians near a point through NearbyContract.findNearby and wraps the mapped response
 * in a Result. A FilterRequest missing its range, latitude or longitude throws a Throwable before
 * any Single is built. Network and mapping errors come back as Result.Exception, so the Single
 * itself does not signal errors.
 */
package com.symemex.beautybell.module.nearby.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.BeauticianListResponse
import com.symemex.beautybell.module.nearby.data.contract.NearbyContract

import io.reactivex.Single

class NearbyCloudService<T : ResponseType>(val mPath: String, val mService: NearbyContract, mMapper: Mapper<out T, in BeauticianListResponse>) : CloudService<FilterRequest, T>() {

    /**
     * The unchecked cast drops the out/in variance so that map returns T for toResult.
     */
    private val mapper = mMapper as Mapper<T, BeauticianListResponse>

    override fun execute(request: FilterRequest): Single<Result<T>> {
        if (request != null) {
            request as FilterRequest
            val range = request.range ?: throw Throwable("Invalid range request")
            val lat = request.latitude ?: throw Throwable("Invalid latitude request")
            val lng = request.longitude ?: throw Throwable("Invalid longitude request")

            return mService.findNearby(mPath, range, lat, lng)
                .map { mapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
        } else throw Throwable("Invalid request")
    }
}
