package com.symemex.beautybell.module.review.viewmodel

/**
 * Values are pushed, not stored, so nothing is submitted until id, rating and comment have each
 * been set once.
 */
interface CreateReviewViewModelInput {
    /**
     * Set product id which is to be reviewed.
     * A null id is sent as 0.
     */
    fun setId(id:Int?)
    /**
     * Set Product rating.
     * A null rating is sent as 0.
     */
    fun setRating(rating:Int?)
    /**
     * Set Product review together with its allowed length range.
     * A null comment is sent as an empty string.
     */
    fun setComment(comment:String?, min_length:Int, max_length:Int)
    /**
     * Submit the review request.
     */
    fun create()
}
