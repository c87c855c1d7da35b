/*
 * Turns a news detail response into a Detail<News> holding the status and the mapped article, with
 * no paging. Only a 200 status with a news object yields a result. Any other code, a missing
 * status (read as 0) or absent data throws.
 */
package com.symemex.beautybell.module.news.data

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.model.Detail
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.module.news.data.model.NewsDetailResponse
import com.symemex.beautybell.module.news.data.model.News

import java.util.Locale

class NewsDetailMapper(private val mLocale: Locale) : Mapper<Detail<News>, NewsDetailResponse> {

    override fun map(response: NewsDetailResponse): Detail<News> {
        val code = response.status?.code ?: 0
        val status = Status.Detail(code, response.status?.message)

        if (code == 200) {
            response.data?.news?.let {
                return Detail(status, NewsMapper(mLocale, null).map(it), null)
            }
        }

        throw Throwable("News detail not found")
    }
}
