/*
 * Models the reply to a favourite set or remove call, where the status, error list, data and
 * nested favourite may each be null.
 */
package com.symemex.beautybell.module.favorite.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Jackson skips JSON fields not declared here instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FavoriteDetailResponse(
    val status: StatusResponse.Status?,
    val error: List<ErrorResponse.Message>?,
    val data: Data?
) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(
        val favorite: FavoriteResponse?
    )
}
