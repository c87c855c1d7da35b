/*
 * Raw JSON shape of one news item as Jackson reads it, with unknown keys skipped. Status and both
 * dates stay plain strings, and the cover comes as two URL strings rather than a Media object.
 */
package com.symemex.beautybell.module.news.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties (ignoreUnknown = true)
data class NewsResponse (val id: Int,
                         val title: String?,
                         val summary: String?,
                         val content: String?,
                         val status: String?,
                         val authorId: Int,
                         val createdAt: String?,
                         val updatedAt: String?,
                         val coverUrl: String?,
                         val coverServingUrl: String?)
