/*
 * Declares the Retrofit calls that mark an artisan as a favourite, unmark one, and fetch the
 * favourite list; each returns an RxJava Single that emits one parsed reply or an error.
 */
package com.symemex.beautybell.module.favorite.data.contract

import com.symemex.beautybell.data.model.response.BeauticianListResponse
import com.symemex.beautybell.module.favorite.data.model.FavoriteDetailResponse
import com.symemex.beautybell.module.favorite.data.model.FavoriteRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FavoriteContract {

    /**
     * The path value is placed directly in front of the endpoint name, with no separator added by
     * this interface.
     */
    @POST("{path}artisanFavoriteSet")
    fun setFavorite(
        @Path("path") path: String,
        @Body request: FavoriteRequest
    ): Single<FavoriteDetailResponse>

    /**
     * Takes the same request body and reply type as setFavorite.
     */
    @POST("{path}artisanFavoriteRemove")
    fun removeFavorite(
        @Path("path") path: String,
        @Body request: FavoriteRequest
    ): Single<FavoriteDetailResponse>

    /**
     * Sends no body and reuses the shared beautician list reply type.
     */
    @GET("{path}artisanFavoriteList")
    fun getFavoriteList(
        @Path("path") path: String
    ): Single<BeauticianListResponse>

}
