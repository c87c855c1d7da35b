/*
 * Maps one NewsResponse to a News and attaches the Paging given to the constructor. The list
 * mapper passes the page the item came from, and the detail mapper passes null. Both dates go
 * through MediaSessionCompat.serverTimeMillis with the mapper's locale. A missing cover URL yields
 * no Media, even when a serving URL is present.
 */
package com.symemex.beautybell.module.news.data

import android.support.v4.media.session.MediaSessionCompat

import com.symemex.beautybell.data.Mapper
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.NewsStatus
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.module.news.data.model.News
import com.symemex.beautybell.module.news.data.model.NewsResponse

import java.util.Date
import java.util.Locale

class NewsMapper(private val mLocale: Locale, private val paging: Paging?) : Mapper<News, NewsResponse> {

    // Unknown status values fall back to UNPUBLISHED
    override fun map(data: NewsResponse) = News(
        data.id,
        data.title,
        data.summary,
        data.content,
        NewsStatus.values().find { it.status == data.status } ?: NewsStatus.UNPUBLISHED,
        data.authorId,
        Date(MediaSessionCompat.serverTimeMillis(data.createdAt, mLocale)),
        Date(MediaSessionCompat.serverTimeMillis(data.updatedAt, mLocale)),
        if (data.coverUrl != null) Media(data.coverUrl, data.coverServingUrl) else null,
        paging
    )
}
