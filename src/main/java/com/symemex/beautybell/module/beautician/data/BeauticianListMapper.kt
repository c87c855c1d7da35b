package com.symemex.beautybell.module.beautician.data

import com.symemex.beautybell.data.BeauticianMapper
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.data.model.response.BeauticianListResponse

import java.util.Locale

class BeauticianListMapper(
    val mLocale: Locale
) : Mapper<Any, Any> {

    /**
     * Unlike the detail mapper, a non-200 code does not throw; it returns a DataList with null
     * list and paging.
     */
    override fun map(data: Any): Any {

        val responseData = data as BeauticianListResponse
        val code = responseData.status.code
        val detail = Status.Detail(
            statusCode = code,
            statusMessage = responseData.status.message
        )
        return if (code == 200) {
            // Each missing paging field defaults to 1, so absent paging gives page 1, limit 1,
            // totalPage 1.
            val paging = Paging(
                page = responseData.data?.paging?.currentPage ?: 1,
                limit = responseData.data?.paging?.limitPerPage ?: 1,
                totalPage = responseData.data?.paging?.totalPage ?: 1
            )
            DataList(
                detail = detail,
                list = responseData.data?.list?.map { BeauticianMapper(locale = mLocale, paging).map(it) },
                filters = null,
                paging = paging
            )
        } else {
            DataList(detail = detail, null, paging = null, filters = null)
        }
    }
}
