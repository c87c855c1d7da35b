/*
 * Jackson-deserialized province record; unknown JSON fields are skipped instead of failing the
 * parse.
 */
package com.symemex.beautybell.module.address.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProvinceResponse(
        val id: Int,
        val mainDistrictId: Int,
        val name: String?
)
