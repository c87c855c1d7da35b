/*
 * Holds one beautician service as Jackson decodes it from JSON, with its category types nested as
 * CategoryTypeResponse objects.
 */
package com.symemex.beautybell.module.beauticianservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped, so deserialization does not fail on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BeauticianServiceResponse(
    val id: Int,
    val artisanId: Int,
    val title: String?,
    val description: String?,
    val price: String?,
    val status: String?,
    @JsonProperty("coverUrl") val cover: String?,
    val coverServingUrl: String?,
    val categoryTypes: List<CategoryTypeResponse>?
)
