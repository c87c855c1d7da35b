/*
 * Holds one review as decoded from JSON, with updatedAt still a string and the customer in its
 * response form; unknown keys are ignored.
 */
package com.symemex.beautybell.module.review.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewResponse(val id: Int,
                          val artisanId: Int,
                          val customerId: Int,
                          val comment: String?,
                          val rating:Double?,
                          val updatedAt: String?,
                          val customer: CustomerResponse?)
