/*
 * Raw server reply for a password change, read by Jackson, where both status and errors may be
 * absent.
 */
package com.symemex.beautybell.module.changepassword.data.model

import com.symemex.beautybell.data.model.response.ErrorResponse
import com.symemex.beautybell.data.model.response.StatusResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON fields are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class ChangePasswordResponse(
        val status: StatusResponse.Status?,
        val error: List<ErrorResponse.Message>?
)
