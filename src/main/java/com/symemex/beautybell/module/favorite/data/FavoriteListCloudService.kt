/*
 * Fetches the favorite list through FavoriteContract, maps the BeauticianListResponse to T with
 * the injected mapper and then passes it to toResult. Errors from the call or from the mapper
 * become Result.Exception.
 */
package com.symemex.beautybell.module.favorite.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.FilterRequest
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.data.model.response.BeauticianListResponse
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract

import io.reactivex.Single

class FavoriteListCloudService<T : ResponseType>(
        private val path: String,
        private val service: FavoriteContract,
        private val mapper: Mapper<T, BeauticianListResponse>) : CloudService<FilterRequest, T>() {

    override fun execute(request: FilterRequest): Single<Result<T>> {
        request ?: throw Throwable("Invalid request")
        // Only path reaches the network call. The FilterRequest is not sent, so its contents do
        // not change what is fetched.
        return service.getFavoriteList(path)
                .map(mapper::map)
                .map(this::toResult)
                .onErrorReturn { Result.Exception(it) }
    }

}
