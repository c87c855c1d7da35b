/*
 * Jackson model for an error body: a list of messages that may be null, each holding nullable
 * text, parameter and value; unknown JSON keys are ignored at both levels.
 */
package com.symemex.beautybell.data.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorResponse(
    val messages: List<Message>?
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Message(
        val message: String?,
        val parameter: String?,
        val value: String?
    )
}
