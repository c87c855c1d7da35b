/*
 * Declares the Retrofit calls that fetch a page of an artisan's reviews and post a new review,
 * each returned as an RxJava Single.
 */
package com.symemex.beautybell.module.review.data.contract

import com.symemex.beautybell.module.review.data.model.ReviewDetailResponse
import com.symemex.beautybell.module.review.data.model.ReviewListResponse
import com.symemex.beautybell.module.review.data.model.ReviewRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReviewContract {
    /**
     * The path value is placed directly before artisanReviewList with no separator, so any slash
     * it needs must be part of it; anchor is sent as page.
     */
    @GET("{path}artisanReviewList")
    fun listReviews(@Path("path") path: String,@Query("page") anchor: Int,@Query("limit") pageSize: Int,@Query("artisanId") id: Int): Single<ReviewListResponse>

    @POST("{path}artisanReview")
    fun createReview(@Path("path") path: String, @Body singleRequest: ReviewRequest): Single<ReviewDetailResponse>

}
