/*
 * One area entry from the location search, linking its own id to province and district ids plus
 * optional names and postal code.
 */
package com.symemex.beautybell.module.address.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The three ids are non-null Int, while every text field is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class LocationResponse(

    val id: Int,

    val provinceId: Int,

    val districtId: Int,

    val provinceName: String?,

    val districtName: String?,

    val districtType: String?,

    val subDistrictName: String?,

    val urbanVillageName: String?,

    val postalCode: String?

)
