/*
 * Sends a create-review request to a configured path through ReviewContract. The response is
 * turned into the caller's type T by the mapper and then wrapped in a Result.
 */
package com.symemex.beautybell.module.review.data

import com.symemex.beautybell.data.CloudService
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Result
import com.symemex.beautybell.data.model.ResponseType
import com.symemex.beautybell.module.review.data.contract.ReviewContract
import com.symemex.beautybell.module.review.data.model.ReviewDetailResponse
import com.symemex.beautybell.module.review.data.model.ReviewRequest
import io.reactivex.Single

class CreateReviewCloudService<T : ResponseType>(
    private val path    : String,
    private val service : ReviewContract,
    private val mapper  : Mapper<T, ReviewDetailResponse>) : CloudService<ReviewRequest, T>() {

    override fun execute(param : ReviewRequest) : Single<Result<T>>
    {
        val request = param as ReviewRequest? ?: throw IllegalArgumentException("Request must not empty!")

        // Any error from the request, the mapper or toResult is turned into Result.Exception, so
        // the returned Single never ends with an error signal.
        return service.createReview(path, request)
                      .map { mapper.map(it) }
                      .map { toResult(it) }
                      .onErrorReturn { Result.Exception(it) }
    }

}
