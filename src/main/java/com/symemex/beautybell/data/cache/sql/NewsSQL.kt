/*
 * Column-name constants for news rows, including cover and its serving url; each value equals its
 * constant's name.
 */
package com.symemex.beautybell.data.cache.sql

class NewsSQL {

    companion object {
        const val _id = "_id"

        const val id = "id"
        const val title = "title"
        const val link = "link"
        const val description = "description"
        const val cover = "cover"
        const val cover_serving_url = "cover_serving_url"
    }

}
