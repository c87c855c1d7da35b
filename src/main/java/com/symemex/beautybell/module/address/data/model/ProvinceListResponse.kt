/*
 * Jackson model for the paged province list returned by getLocationProvinces. Status, errors and
 * data are each nullable, and unknown keys are ignored.
 */
package com.symemex.beautybell.module.address.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.PagingResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProvinceListResponse(

    val status: StatusResponse.Status?,

    val error: List<ErrorResponse.Message>?,

    val data: Data?

) {
    /**
     * Holds paging metadata and the current page of provinces, and either may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(

        val paging: PagingResponse.Paging?,

        val list: List<ProvinceResponse>?

    )
}
