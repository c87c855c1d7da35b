/*
 * Maps a province response to a Province: a null name becomes an empty string, the fourth slot is
 * fixed at false and the page's Paging is attached.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Province
import com.symemex.beautybell.module.address.data.model.ProvinceResponse

class ProvinceMapper(private val paging: Paging) : Mapper<Province, ProvinceResponse> {
	override fun map(response: ProvinceResponse) = Province(
		response.id,
		response.mainDistrictId,
		response.name ?: "",
		false,
		paging
	)
}
