/*
 * Converts a user response from the server into the app's User model, parsing date strings with
 * the given locale and fixed patterns and filling defaults for missing fields.
 */
package com.symemex.beautybell.data

import android.support.v4.media.session.MediaSessionCompat
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.data.model.response.UserResponse
import java.util.Locale

/**
 * Mapper for a [UserResponse] to a [User]
 */
class UserMapper(val locale: Locale) : Mapper<User, UserResponse> {
    /**
     * A missing or unrecognised status falls back to INACTIVE and a missing email flag to false;
     * birth date and avatar stay null when absent.
     */
    override fun map(response: UserResponse): User {
        return User(
            response.id,
            response.email,
            response.name,
            response.phone,
            response.dob?.let { MediaSessionCompat.parseDate(it, locale, "yyyy-MM-dd") },
            response.gender,
            response.avatarUrl?.let { Media(it, response.avatarServingUrl) },
            ItemStatus.fromStatus(response.status) ?: ItemStatus.INACTIVE,
            response.emailIsConfirmed ?: false,
            MediaSessionCompat.parseDate(response.createdAt, locale, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            MediaSessionCompat.parseDate(response.updatedAt, locale, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        )
    }
}
