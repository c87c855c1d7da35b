/*
 * Jackson model for a status block holding a non-null Int code and a message that may be null;
 * extra JSON keys are ignored.
 */
package com.symemex.beautybell.data.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class StatusResponse(
    val status: Status?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Status(
        val code: Int,
        val message: String?
    )
}
