/*
 * Converts one ReviewResponse into a Review with its Customer. It adds the paging supplied at
 * construction and turns the update time into a Date using the given locale.
 */
package com.symemex.beautybell.module.review.data

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.module.review.data.model.Customer
import com.symemex.beautybell.module.review.data.model.Review
import com.symemex.beautybell.module.review.data.model.ReviewResponse
import java.util.Date
import java.util.Locale

class ReviewMapper(
    private val locale : Locale,
    private val paging:Paging?) : Mapper<Review, ReviewResponse> {

    override fun map(response : ReviewResponse) : Review
    {
        // A response without a customer throws a NullPointerException, so every mapped review has
        // a customer.
        val customerResponse = response.customer!!

        val customerAvatarResponse = customerResponse.avatarUrl

        // An avatar exists only when avatarUrl is non-null. The serving URL is copied as it is,
        // even if null.
        val customerAvatar = if (customerAvatarResponse == null) {
            null
        } else {
            Media(customerAvatarResponse, customerResponse.avatarServingUrl)
        }

        val customer = Customer(customerResponse.id, customerResponse.name, customerAvatar)

        val id     = response.id
        val artisanId = response.artisanId
        val customerId = response.customerId
        val comment = response.comment
        // A missing rating becomes 0.0 instead of null.
        val rating = response.rating ?: 0.0
        // The Long from serverTimeMillis with the mapper's locale is used as epoch millis.
        val updatedAt   = Date(MediaSessionCompat.serverTimeMillis(response.updatedAt, locale))

        // The paging comes from the constructor. It is null when called from ReviewDetailMapper
        // and is the list's shared Paging when called from ReviewListMapper.
        return Review(id, artisanId, customerId, comment, rating, updatedAt, customer, paging)
    }

}
