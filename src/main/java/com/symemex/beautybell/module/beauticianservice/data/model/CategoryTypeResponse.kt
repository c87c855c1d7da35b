/*
 * Holds one category type nested inside a service response, as Jackson decodes it.
 */
package com.symemex.beautybell.module.beauticianservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Extra JSON fields are ignored, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryTypeResponse(
        val id: Int,
        val serviceCategoryId: Int,
        val name: String?,
        val description: String?,
        val status: String?)
