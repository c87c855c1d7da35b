/*
 * Defines the view model contract: an input side for form edits and submission, and an output side
 * for validation and request results.
 */
package com.symemex.beautybell.module.review.viewmodel

interface CreateReviewViewModel<T> {
    val input: CreateReviewViewModelInput
    val output: CreateReviewViewModelOutput<T>
}
