/*
 * Turns a BeauticianResponse into a Beautician. Each optional nested part becomes null when its
 * response field is null, and is otherwise wrapped in its model type: avatar, identity card,
 * level, favorite, booking, services, categories, category types and birth date. An unknown status
 * falls back to INACTIVE, and both timestamps go through MediaSessionCompat.serverTimeMillis with
 * the mapper's locale. The constructor's paging is attached to each result.
 */
package com.symemex.beautybell.data

import android.annotation.SuppressLint
import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.model.Beautician
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.response.BeauticianResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BeauticianMapper(private val locale: Locale, private val paging: Paging?) :
    Mapper<Beautician, BeauticianResponse> {
    @SuppressLint("SimpleDateFormat")
    override fun map(response: BeauticianResponse): Beautician {
        val avatar = if (response.avatarUrl != null)
            // Only the plain URL decides presence, so the serving URL may still be null; Media
            // then builds its URIs from the plain URL alone.
            Media(response.avatarUrl, response.avatarServingUrl) else null
        val identityCard = if (response.identityCardUrl != null)
            Media(response.identityCardUrl, response.identityCardServingUrl) else null
        val level = if (response.level != null)
            Beautician.Level.fromValue(response.level) else null
        val favorite = if (response.favorite != null)
            Beautician.Favorite(count = response.favorite.count,
                isFavorite = response.favorite.isFavorite) else null
        val booking = if (response.booking != null)
            Beautician.Booking(count = response.booking.count) else null
        val services = if (response.services != null)
            // Unlike avatar and identity card, every service gets a Media, even when both of its
            // cover fields are null.
            response.services.map {
                Beautician.Service(it.id,
                    it.title,
                    Media(it.coverUrl, it.coverServingUrl))
            } else null
        val category = if (response.categories != null)
            response.categories.map { Beautician.Category(it.id, it.name) } else null
        val categoryType = if (response.categoryTypes != null)
            response.categoryTypes.map {
                Beautician.CategoryType(it.id, it.serviceCategoryId, it.name)
            } else null
        val dob = if (response.dob != null) {
            // The "Z" to "+0000" swap touches only a trailing Z. The "yyyy-MM-dd" pattern reads
            // just the leading date and ignores the rest, so "1990-05-12T00:00:00Z" parses as
            // midnight on 12 May 1990 in the parser's default time zone. A string that does not
            // start with a date throws ParseException.
            SimpleDateFormat("yyyy-MM-dd", locale).parse(response.dob.replace("Z$".toRegex(),
                "+0000")).time.let {
                Date(it)
            }
        } else null
        // fromStatus returns null for an unrecognised status, and that case is stored as INACTIVE.
        val status = ItemStatus.fromStatus(response.status) ?: ItemStatus.INACTIVE
        val createdAt = Date(MediaSessionCompat.serverTimeMillis(response.createdAt, locale))
        val updatedAt = Date(MediaSessionCompat.serverTimeMillis(response.updatedAt, locale))
        return Beautician(response.id,
            response.name,
            response.email,
            response.phone,
            dob,
            status,
            response.gender,
            response.about,
            avatar,
            response.verified,
            response.identityCardNumber,
            identityCard,
            level,
            response.instagram,
            response.reviewCount,
            response.reviewPoint,
            response.reviewRating,
            favorite,
            booking,
            services,
            category,
            categoryType,
            createdAt,
            updatedAt,
            response.distance,
            response.hasReview,
            paging)
    }
}
