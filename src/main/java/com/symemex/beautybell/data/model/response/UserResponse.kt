/*
 * Jackson model of a user record in which only id is non-null; every other field, including both
 * confirmation flags, may be null.
 */
package com.symemex.beautybell.data.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown keys are ignored, so extra fields from the server do not stop parsing; dates and
 * timestamps stay as raw strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserResponse(
    val id: Int,
    val name: String?,
    val email: String?,
    val phone: String?,
    val dob: String?,
    val gender: String?,
    val avatarUrl: String?,
    val avatarServingUrl: String?,
    val status: String?,
    val emailIsConfirmed: Boolean?,
    val phoneIsConfirmed: Boolean?,
    val createdAt: String?,
    val updatedAt: String?
)
