/*
 * Jackson body that RegistrationContract.register posts; every field is nullable, and the identity
 * card is referenced by its pre-uploaded object.
 */
package com.symemex.beautybell.registration.data.model

import com.symemex.beautybell.data.model.AddressRequest
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops null fields from the JSON, so a request with only name, email and password set is
 * written with just those three keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class RegistrationRequest(
    @JsonProperty("name") val name: String?,
    @JsonProperty("email") val email: String?,
    @JsonProperty("password") val password: String?,
    @JsonProperty("phone") val phone: String?,
    @JsonProperty("instagram") val instagram: String?,
    @JsonProperty("about") val about: String?,
    @JsonProperty("categoryIds") val categoryIds: List<Int>?,
    @JsonProperty("identityCardNumber") val identityCardNumber: String?,
    @JsonProperty("preUploadIdentityCard") val preUploadIdentityCard: PreUploadIdentityCard?,
    @JsonProperty("address") val address: AddressRequest?
)
