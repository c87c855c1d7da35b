/*
 * Turns a news list response into a DataList<News> whose items all share one Paging. A non-200
 * status, or a missing status read as 0, gives only the status, with no items or paging.
 */
package com.symemex.beautybell.module.news.data

import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.news.data.model.NewsListResponse
import com.symemex.beautybell.module.news.data.model.News

import java.util.Locale

class NewsListMapper(private val mLocale: Locale) : Mapper<DataList<News>, NewsListResponse> {

    override fun map(response: NewsListResponse): DataList<News> {
        val code = response.status?.code ?: 0
        val status = Status.Detail(code, response.status?.message)

        return if (code == 200) {
            val data = response.data
            // Each missing paging field defaults to 1, so a response without paging reads as page
            // 1 of 1 with one item per page.
            val currentPage = data?.paging?.currentPage ?: 1
            val limitPerPage = data?.paging?.limitPerPage ?: 1
            val totalPage = data?.paging?.totalPage ?: 1
            val paging = Paging(currentPage, limitPerPage, totalPage)

            // A null list stays null rather than becoming empty.
            DataList<News>(status, data?.list?.map { NewsMapper(mLocale, paging).map(it) }, null, paging)
        } else DataList<News>(status, null, null, null)
    }
}
