/*
 * Turns a list response into DataList<Beautician>. For status code 200 it builds one Paging and
 * maps each list entry through BeauticianMapper with mLocale and that Paging. Any other code,
 * including a missing status read as 0, returns a DataList holding only the status, so this mapper
 * does not throw on a failure code.
 */
package com.symemex.beautybell.module.beautician.data

import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.response.BeauticianListResponse

import java.util.Locale

class BeauticianListMapper(
    val mLocale: Locale
) : Mapper<DataList<Beautician>, BeauticianListResponse> {

    override fun map(data: BeauticianListResponse): DataList<Beautician> {

        val responseData = data
        val code = responseData.status?.code ?: 0
        val detail = Status.Detail(
            code = code,
            message = responseData.status?.message
        )
        return if (code == 200) {
            // Each missing paging field defaults to 1. For example, paging with only currentPage =
            // 3 gives Paging(3, 1, 1).
            val paging = Paging(
                currentPage = responseData.data?.paging?.currentPage ?: 1,
                limitPerPage = responseData.data?.paging?.limitPerPage ?: 1,
                totalPage = responseData.data?.paging?.totalPage ?: 1
            )
            DataList(
                status = detail,
                items = responseData.data?.list?.map { BeauticianMapper(locale = mLocale, paging).map(it) },
                errors = null,
                paging = paging
            )
        } else {
            DataList(status = detail, items = null, paging = null, errors = null)
        }
    }
}
