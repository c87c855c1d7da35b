/*
 * Turns a province list response into a DataList. A non-200 status yields only the status;
 * otherwise each item is mapped by ProvinceMapper with one shared Paging.
 */
package com.symemex.beautybell.module.address.data

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Province
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.address.data.model.ProvinceListResponse

class ProvinceListMapper : Mapper<DataList<Province>, ProvinceListResponse> {
	override fun map(response: ProvinceListResponse): DataList<Province> {
		// A missing status reads as code 0 and so returns a DataList with null items and paging.
		val code = response.status?.code ?: 0
		val message = response.status?.message
		val status = Status.Detail(code, message)

		if (code != 200) {
			return DataList(status, null, null, null)
		}

		// Each absent paging field defaults to 1.
		val currentPage = response.data?.paging?.currentPage ?: 1
		val limitPerPage = response.data?.paging?.limitPerPage
			?: 1
		val totalPage = response.data?.paging?.totalPage ?: 1

		val paging = Paging(currentPage, limitPerPage, totalPage)

		return DataList(
			status,
			response.data?.list?.map { ProvinceMapper(paging).map(it) },
			null,
			paging
		)
	}
}
