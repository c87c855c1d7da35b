/*
 * Declares the Retrofit GET call for nearby artisans; path is placed directly before
 * findArtisanNearby, and the argument named id is sent as range.
 */
package com.symemex.beautybell.module.nearby.data.contract

import com.symemex.beautybell.data.model.response.BeauticianListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NearbyContract {

    @GET("{path}findArtisanNearby")
    fun findNearby(@Path("path") path: String, @Query("range") id: Int, @Query("lat") lat: Double, @Query("lng") lng: Double): Single<BeauticianListResponse>
}
