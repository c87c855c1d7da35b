/*
 * Copies a location response field by field into a Location, leaving two slots null and stamping
 * it with the Paging of the page it came from.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Location
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.module.address.data.model.LocationResponse

class LocationMapper(private val paging: Paging) : Mapper<Location, LocationResponse> {
	override fun map(response: LocationResponse) = Location(
		response.id,
		response.provinceId,
		response.districtId,
		response.provinceName,
		response.districtName,
		response.districtType,
		response.subDistrictName,
		response.urbanVillageName,
		response.postalCode,
		null,
		null,
		paging
	)
}
