/*
 * Adds or removes a favorite, choosing the endpoint from the request's isFavorite flag. It maps
 * the FavoriteDetailResponse to T before toResult. Failures in either call or in the mapper become
 * Result.Exception.
 */
package com.symemex.beautybell.module.favorite.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.favorite.data.contract.FavoriteContract
import com.symemex.beautybell.module.favorite.data.model.FavoriteDetailResponse
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest

import io.reactivex.Single

class SetFavoriteCloudService<T : ResponseType>(
        private val path: String,
        private val service: FavoriteContract,
        private val mapper: Mapper<T, FavoriteDetailResponse>) : CloudService<FavoriteRequest, T>() {

    override fun execute(request: FavoriteRequest): Single<Result<T>> {
        // A null request fails require, outside onErrorReturn.
        require(request != null) { "Request must not empty!" }

        // When isFavorite is true the request goes to setFavorite, and when it is false it goes to
        // removeFavorite. Both use the same mapper, so with FavoriteDetailMapper a removal must
        // also answer 200 with a favorite, or it yields Result.Exception.
        return (if (request.isFavorite) {
            service.setFavorite(path, request)
        } else {
            service.removeFavorite(path, request)
        }).map(mapper::map)
                .map(this::toResult)
                .onErrorReturn { Result.Exception(it) }
    }

}
