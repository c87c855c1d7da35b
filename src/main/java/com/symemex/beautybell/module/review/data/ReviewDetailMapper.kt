/*
 * Turns a single-review response into a Detail<Review>, using ReviewMapper for the review itself.
 * It succeeds only for status 200 with a review present. Every other case throws.
 */
package com.symemex.beautybell.module.review.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.review.data.model.Review
import com.symemex.beautybell.module.review.data.model.ReviewDetailResponse
import java.util.Locale

class ReviewDetailMapper(private val locale : Locale) : Mapper<Detail<Review>, ReviewDetailResponse>
{

    override fun map(response : ReviewDetailResponse) : Detail<Review>
    {
        // A response with no status throws a NullPointerException here.
        val code    = response.status!!.code
        val status  = Status.Detail(code, response.status!!.message)

        // A non-200 code throws. When this mapper runs inside a cloud service's map step, the
        // exception becomes Result.Exception through onErrorReturn.
        if (code != 200) {
            throw Throwable("Review detail not found")
        }

        response.data?.artisanReview?.let { value ->
            val mapper = ReviewMapper(locale, null)
            val data   = mapper.map(value)

            return Detail(status, data, null)
        }

        // This line is reached only when data or artisanReview is null, so a 200 response without
        // a review also throws.
        throw Throwable("Review detail not found")
    }

}
