/*
 * Jackson model of a notification's target id and type string, ignoring unknown JSON keys.
 */
package com.symemex.beautybell.module.notification.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class DataResponse(
        val id: Int,
        val type: String?
)
