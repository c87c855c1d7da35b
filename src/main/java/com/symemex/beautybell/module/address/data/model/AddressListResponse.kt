/*
 * Jackson model for getAddresses, the list of an owner's addresses. Unknown keys are ignored at
 * both levels, and every field is nullable.
 */
package com.symemex.beautybell.module.address.data.model

import com.symemex.beautybell.data.model.response.AddressResponse
import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressListResponse(

    val status: StatusResponse.Status?,

    val error: List<ErrorResponse.Message>?,

    val data: Data?

) {
    /**
     * Addresses sit under data, and both data and addresses may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(

        val addresses: List<AddressResponse>?

    )
}
