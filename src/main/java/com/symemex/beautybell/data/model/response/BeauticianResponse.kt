/*
 * Holds a beautician record as Jackson maps it from JSON, with nested classes for favorite and
 * booking counts and for lists of services, categories and category types. Almost every outer
 * field is nullable, so a missing or null key leaves that value null.
 */
package com.symemex.beautybell.data.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BeauticianResponse(
    val id: Int,
    val name: String?,
    val email: String?,
    val phone: String?,
    val dob: String?,
    val status: String?,
    val gender: String?,
    val avatarUrl: String?,
    val avatarServingUrl: String?,
    val verified: Boolean?,
    val identityCardNumber: String?,
    val identityCardUrl: String?,
    val identityCardServingUrl: String?,
    val reviewCount: Int?,
    val reviewPoint: Int?,
    val reviewRating: Double?,
    val about: String?,
    val level: String?,
    val favorite: FavoriteResponse?,
    val booking: BookingResponse?,
    val services: List<ServiceResponse>?,
    val categories: List<CategoryResponse>?,
    val categoryTypes: List<CategoryTypeResponse>?,
    val instagram: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val distance: Double?,
    val hasReview: Boolean?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class FavoriteResponse(
        val count: Int,
        val isFavorite: Boolean
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class BookingResponse(
        val count: Int
    )

    /**
     * Each nested class repeats ignoreUnknown because the outer class's annotation does not carry
     * over to nested types.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ServiceResponse(
        val id: Int,
        val title: String?,
        val coverUrl: String?,
        val coverServingUrl: String?
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CategoryResponse(
        val id: Int,
        val name: String?
    )

    /**
     * serviceCategoryId is not matched against the CategoryResponse ids in the same payload.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class CategoryTypeResponse(
        val id: Int,
        val serviceCategoryId: Int,
        val name: String?
    )
}
