/*
 * Declares a Retrofit call for one page of an owner's services: path goes before
 * artisanServiceList, page, limit and ownerId are query parameters, and Single emits one response
 * or an error.
 */
package com.symemex.beautybell.module.beauticianservice.data.contract

import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BeauticianServiceContract {

    @GET("{path}artisanServiceList")
    fun listArtisanServices(@Path("path")path: String,
                            @Query("page") page: Int,
                            @Query("limit") limit: Int,
                            @Query("ownerId") ownerId: Int) : Single<BeauticianServiceListResponse>

}
