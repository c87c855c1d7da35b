/*
 * Holds a customer as Jackson decodes it from JSON, skipping unknown keys, with the avatar given
 * as two separate strings.
 */
package com.symemex.beautybell.module.review.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerResponse(val id: Int,
                            val name: String?,
                            val avatarUrl: String?,
                            val avatarServingUrl: String?)
