/*
 * Turns a paged review-list response into a DataList of Review objects. It builds one Paging from
 * the response and gives it to a ReviewMapper for each item.
 */
package com.symemex.beautybell.module.review.data

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.review.data.model.Review
import com.symemex.beautybell.module.review.data.model.ReviewListResponse
import java.util.Locale

class ReviewListMapper(private val locale : Locale) : Mapper<DataList<Review>, ReviewListResponse>
{

    override fun map(response : ReviewListResponse) : DataList<Review>
    {
        val code    = response.status!!.code
        val message = response.status!!.message
        val status  = Status.Detail(code, message)

        // Unlike the detail mapper, a non-200 code does not throw. It returns the status with null
        // data and null paging.
        if (code != 200) {
            return DataList(status, null, null, null)
        }

        // Each missing paging value falls back to 1, so a response with no paging block gives
        // Paging(1, 1, 1).
        val currentPage  = response.data?.paging?.currentPage ?: 1
        val limitPerPage = response.data?.paging?.limitPerPage ?: 1
        val totalPage    = response.data?.paging?.totalPage ?: 1

        val paging = Paging(currentPage, limitPerPage, totalPage)
        // Every review in the list gets the same paging object. A null list leaves data null
        // rather than empty.
        val data   = response.data?.list?.map {
            val mapper = ReviewMapper(locale, paging)
            mapper.map(it)
        }

        return DataList(status, data, null, paging)
    }

}
