package com.symemex.beautybell.module.review.data.model

/**
 * Body of POST artisanReview: the reviewed booking's id, the rating and the comment.
 */
class ReviewRequest(
    val id: Int,
    val rating: Int,
    val comment: String
)
