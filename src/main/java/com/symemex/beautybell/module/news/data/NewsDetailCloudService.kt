package com.symemex.beautybell.module.news.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.contract.NewsContract
import com.symemex.beautybell.module.news.data.model.NewsDetailResponse

import io.reactivex.Single

class NewsDetailCloudService<T : ResponseType>(val mPath: String, val mService: NewsContract, mMapper: Mapper<out T, in NewsDetailResponse>) : CloudService<ListRequest, T>() {

    private val mapper = mMapper as Mapper<T, NewsDetailResponse>

    override fun execute(request: ListRequest): Single<Result<T>> {
        // A null request throws IllegalArgumentException immediately, outside the Single.
        if (request != null) {
            // Detail requests reuse ListRequest, and only its id is sent.
            // When the mapper throws for a missing or non-200 response, that throw is returned as
            // Result.Exception.
            return mService.getNewsDetail(mPath, request.id)
                .map { mapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
        } else throw IllegalArgumentException("Request must not empty!")
    }
}
