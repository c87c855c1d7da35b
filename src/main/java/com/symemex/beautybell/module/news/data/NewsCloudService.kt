package com.symemex.beautybell.module.news.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.news.data.contract.NewsContract
import com.symemex.beautybell.module.news.data.model.NewsListResponse

import io.reactivex.Single

class NewsCloudService<T : ResponseType>(val mPath: String, val mService: NewsContract, mMapper: Mapper<out T, in NewsListResponse>) : CloudService<ListRequest, T>() {

    private val mapper = mMapper as Mapper<T, NewsListResponse>

    override fun execute(request: ListRequest): Single<Result<T>> {
        if (request != null) {
            // A request that is not a ListRequest throws ClassCastException. A null request throws
            // right away rather than through the Single.
            // Network and mapping failures become Result.Exception values, so subscribers never
            // see an error signal.
            return mService.getNewsList(mPath, request.page, request.limit)
                .map { mapper.map(it) }
                .map { toResult(it) }
                .onErrorReturn { Result.Exception(it) }
        } else throw Throwable("Invalid request")
    }
}
