/*
 * Fetches one page of reviews for an artisan from a configured path through ReviewContract. The
 * response is converted into T by the mapper and then wrapped in a Result.
 */
package com.symemex.beautybell.module.review.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.review.data.contract.ReviewContract
import com.symemex.beautybell.module.review.data.model.ReviewListResponse
import io.reactivex.Single

class ReviewListCloudService<T : ResponseType>(
    private val path : String,
    private val service : ReviewContract,
    private val mapper  : Mapper<T, ReviewListResponse>) : CloudService<ListRequest, T>() {

    override fun execute(param : ListRequest) : Single<Result<T>>
    {
        val listRequest = param as ListRequest?
                          ?: throw Throwable("Invalid request")

        // The ListRequest fields are passed as separate arguments: page, limit and the artisan id.
        val page        = listRequest.page
        val limitPerPage = listRequest.limit
        val artisanId   = listRequest.id

        // Network, mapping and toResult errors are all turned into Result.Exception, so
        // subscribers get a Result instead of an error signal.
        return service.listReviews(path, page, limitPerPage, artisanId)
                      .map { mapper.map(it) }
                      .map { toResult(it) }
                      .onErrorReturn { Result.Exception(it) }
    }
}
