/*
 * Jackson model for the single-address reply of createAddress and updateAddress. Unknown keys are
 * ignored at both levels, and every field is nullable.
 */
package com.symemex.beautybell.module.address.data.model

import com.symemex.beautybell.data.model.response.AddressResponse
import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressDetailResponse(

    val status: StatusResponse.Status?,

    val error: List<ErrorResponse.Message>?,

    val data: Data?

) {
    /**
     * The address sits one level down, so callers must null-check both data and address.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Data(

        val address: AddressResponse?

    )
}
