/*
 * Declares two Retrofit GET calls, a paged news list and one news item by id. Each returns an
 * RxJava Single that emits one parsed response or an error. Both put the caller's path value
 * directly before the endpoint name, with no separator added.
 */
package com.symemex.beautybell.module.news.data.contract

import com.symemex.beautybell.module.news.data.model.NewsDetailResponse
import com.symemex.beautybell.module.news.data.model.NewsListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsContract {

    @GET ("{path}newsList")
    fun getNewsList (@Path ("path")
                     path: String,
                     @Query ("page")
                     page: Int,
                     @Query ("limit")
                     limit: Int): Single <NewsListResponse>

    @GET ("{path}news")
    fun getNewsDetail (@Path ("path")
                       path: String,
                       @Query ("id")
                       id: Int): Single <NewsDetailResponse>
}
