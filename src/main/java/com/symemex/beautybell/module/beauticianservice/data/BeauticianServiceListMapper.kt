/*
 * Turns a paged service-list response into a DataList. It builds one Paging from the response and
 * hands it to the mapper for every item, so all items carry the same page info.
 */
package com.symemex.beautybell.module.beauticianservice.data

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.BeauticianService
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.beauticianservice.data.model.BeauticianServiceListResponse
import java.util.Locale

class BeauticianServiceListMapper(
    private val locale: Locale
) : Mapper<DataList<BeauticianService>, BeauticianServiceListResponse> {
    override fun map(response: BeauticianServiceListResponse): DataList<BeauticianService> {
        val code = response.status?.code ?: 0
        val detail = Status.Detail(code, response.status?.message)
        // A non-200 or missing status returns a DataList with only the status detail and no items
        // or paging, rather than throwing.
        if(code != 200) {
            return DataList(detail, null, null, null)
        }
        val responseData = response.data
        // Each missing paging field defaults to 1. For example, an absent paging block gives
        // current page 1, limit 1, total pages 1.
        val pageInfo = Paging(
            responseData?.paging?.currentPage ?: 1,
            responseData?.paging?.limitPerPage ?: 1,
            responseData?.paging?.totalPage ?: 1
        )
        // A null list stays null rather than becoming empty.
        val data = responseData?.list?.map { BeauticianServiceMapper(locale, pageInfo).map(it) }
        return DataList(detail, data, null, pageInfo)
    }
}
