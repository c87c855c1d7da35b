/*
 * Holds one saved address as Jackson deserializes it from a JSON response, with numeric ids for
 * the user and the region levels plus optional display names and coordinates.
 */
package com.symemex.beautybell.data.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are skipped rather than failing deserialization. The timestamps stay raw
 * strings and are not parsed into dates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressResponse(val id: Int,
                           val userId: Int,
                           val provinceId: Int,
                           val districtId: Int,
                           val areaId: Int,
                           val name: String?,
                           val detail: String?,
                           val provinceName: String?,
                           val districtName: String?,
                           val districtType: String?,
                           val subDistrictName: String?,
                           val urbanVillageName: String?,
                           val postalCode: String?,
                           val lat: Double?,
                           val lng: Double?,
                           val createdAt: String?,
                           val updatedAt: String?)
