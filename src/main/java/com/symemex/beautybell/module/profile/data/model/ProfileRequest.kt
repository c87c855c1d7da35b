/*
 * Request body for the profile PUT calls, where every field is optional.
 */
package com.symemex.beautybell.module.profile.data.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_NULL, null fields are left out of the JSON, so only set fields are sent.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ProfileRequest(
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("phone")
    val phone: String?,
    @JsonProperty("gender")
    val gender: String?,
    @JsonProperty("dob")
    val dob: String?,
    @JsonProperty("about")
    val about: String?,
    @JsonProperty("instagram")
    val instagram: String?,
    @JsonProperty("identityCardNumber")
    val identityCardNumber: String?
)
