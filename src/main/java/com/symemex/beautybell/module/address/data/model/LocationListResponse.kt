/*
 * Jackson model for the paged area search returned by getLocationAreas. Status, errors and data
 * are each nullable, and unknown keys are ignored.
 */
package com.symemex.beautybell.module.address.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationListResponse(

    val status: StatusResponse.Status?,

    val error: List<ErrorResponse.Message>?,

    val data: Data?

) {
    /**
     * Paging metadata and the current page's LocationResponse entries sit side by side, and either
     * may be absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(

        val paging: PagingResponse.Paging?,

        val list: List<LocationResponse>?

    )
}
