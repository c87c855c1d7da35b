/*
 * Declares the Retrofit endpoints for a paged, filtered beautician listing and for a single
 * beautician profile, each returned as an RxJava Single. Callers pass the base URL segment through
 * the path placeholder on every call, and the endpoint name is appended right after it.
 */
package com.symemex.beautybell.module.beautician.data.contract

import com.symemex.beautybell.data.model.response.BeauticianListResponse
import com.symemex.beautybell.module.beautician.data.model.BeauticianDetailResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BeauticianContract {
    /**
     * Retrofit leaves null filters out of the query. List filters repeat their bracketed key once
     * per element, and encoded=true means the values are not escaped again.
     */
    @GET("{path}findArtisanList")
    fun findArtisanList(
        @Path(value = "path") path: String,
        @Query(value = "page") page: Int,
        @Query(value = "limit") limit: Int,
        @Query(value = "districtIds[]", encoded = true) districtIds: List<Int>?,
        @Query(value = "ratings[]", encoded = true) ratings: List<Int>?,
        @Query(value = "search") keyword: String?,
        @Query(value = "categoryIds[]", encoded = true) categoryIds: List<Int>?,
        @Query(value = "categoryTypeIds[]", encoded = true) categoryTypeIds: List<Int>?,
        @Query(value = "priceMax") max: Int?,
        @Query(value = "priceMin") min: Int?,
        @Query(value = "isEditorChoice") isEditorChoice: Boolean?
    ): Single<BeauticianListResponse>

    @GET("{path}artisanProfile")
    fun getArtisanProfile(@Path(value = "path") path: String,
                          @Query(value = "id") id: Int
    ): Single<BeauticianDetailResponse>
}
