/*
 * Persists the signed-in user and onboarding flags in a private SharedPreferences file named by
 * the constructor argument. saveUser flattens a User into one key per field, with dates as epoch
 * milliseconds and 0 for absent, and user rebuilds a User from those keys. Login state depends
 * only on whether an authorization code is stored; saveUser writes one only when given, and clear
 * erases it. Each accessor reopens the preferences file, and every write uses apply, which saves
 * to disk in the background while later reads see the new value at once.
 */
package com.symemex.beautybell.data

import android.content.Context
import com.symemex.beautybell.data.model.ItemStatus
import com.symemex.beautybell.data.model.User
import java.util.Date

class UserPreferenceImpl(private val context: Context, private val name:String) : UserPreference<User> {
    override fun clear() {

        // Resets every key rather than removing it, so the guide flags read as true again and the
        // user id of 0 makes user return null.
        val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()

        editor.putBoolean(Keys.IS_FIRST_INSTALL, true)
        editor.putBoolean(Keys.IS_FIRST_HOME_GUIDE, true)
        editor.putBoolean(Keys.IS_FIRST_LISTING_GUIDE, true)
        editor.putInt(Keys.USER_ID, 0)
        editor.putString(Keys.FULL_NAME, null)
        editor.putString(Keys.EMAIL, null)
        editor.putString(Keys.PHONE, null)
        editor.putLong(Keys.DOB, 0L)
        editor.putString(Keys.GENDER, null)
        editor.putString(Keys.AVATAR_URL, null)
        editor.putString(Keys.AVATAR_SERVING_URL, null)
        editor.putString(Keys.STATUS, null)
        editor.putBoolean(Keys.EMAIL_CONFIRMED, false)
        editor.putLong(Keys.CREATED_AT, 0L)
        editor.putLong(Keys.UPDATED_AT, 0L)
        editor.putString(Keys.AUTH_CODE, null)
        editor.apply()
    }

    /**
     * A user can be stored without a code, since saveUser skips a null authCode; that user still
     * counts as logged out.
     */
    override val isLoggedIn: Boolean get() =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(Keys.AUTH_CODE, null) != null


    /**
     * The three guide flags default to true until something sets them to false.
     */
    override var isFirstListingGuide: Boolean
        get() = context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(Keys.IS_FIRST_LISTING_GUIDE, true)
        set(isFirstListingGuide) {
            with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()){
                putBoolean(Keys.IS_FIRST_LISTING_GUIDE, isFirstListingGuide)
                apply()
            }
        }

    override var isFirstInstall: Boolean
        get() = context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(Keys.IS_FIRST_INSTALL, true)
        set(isFirstInstall) {
            with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()){
                putBoolean(Keys.IS_FIRST_INSTALL, isFirstInstall)
                apply()
            }
        }

    override var firstHomeGuide: Boolean
        get() = context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(Keys.IS_FIRST_HOME_GUIDE, true)
        set(isFirstHomeGuide) {
            with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()){
                putBoolean(Keys.IS_FIRST_HOME_GUIDE, isFirstHomeGuide)
                apply()
            }
        }

    /**
     * A null authCode leaves any earlier code in place rather than erasing it.
     */
    override fun saveUser(user: User, authCode: String?) {
        with(context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()){
            putInt(Keys.USER_ID, user.userId)
            putString(Keys.FULL_NAME, user.name)
            putString(Keys.EMAIL, user.email)
            putString(Keys.PHONE, user.phone)
            // Null dates are stored as 0, which user reads back as null for dob but as the epoch
            // date for createdAt and updatedAt.
            putLong(Keys.DOB, user.dob?.time ?: 0L)
            putString(Keys.GENDER, user.gender)
            putString(Keys.STATUS, user.status.status)
            putString(Keys.AVATAR_URL, user.avatar?.url)
            putString(Keys.AVATAR_SERVING_URL, user.avatar?.servingUrl)
            putBoolean(Keys.EMAIL_CONFIRMED, user.emailConfirmed)
            putLong(Keys.CREATED_AT, user.createdAt?.time ?: 0L)
            putLong(Keys.UPDATED_AT, user.updatedAt?.time ?: 0L)
            authCode?.let { putString(Keys.AUTH_CODE, it) }
            apply()
        }
    }

    override val user: User? get() {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

        val userId = prefs.getInt(Keys.USER_ID, 0)

        // An id of 0 or below, which includes the default when nothing was saved and the value
        // after clear, means no user.
        if (userId <= 0) return null

        // Missing email, name and phone come back as empty strings, not null. A missing status is
        // read as INACTIVE, but a stored status that fromStatus rejects throws
        // NullPointerException.
        return User(
            userId,
            prefs.getString(Keys.EMAIL, null) ?: "",
            prefs.getString(Keys.FULL_NAME, null) ?: "",
            prefs.getString(Keys.PHONE, null) ?: "",
            prefs.getLong(Keys.DOB, 0L)
                .let {
                    // 0 is the value saveUser and clear write when there is no birth date.
                    if (it == 0L) null else Date(it)
                },
            prefs.getString(Keys.GENDER, null),
            prefs.getString(Keys.AVATAR_URL, null)?.let {
                // An avatar exists only when a URL is stored; its serving URL may still be null.
                Media(it,
                    prefs.getString(Keys.AVATAR_SERVING_URL, null))
            },
            prefs.getString(Keys.STATUS, null)
                .let { status ->
                    ItemStatus.fromStatus(status ?: ItemStatus.INACTIVE.status)
                        ?: throw NullPointerException()
                },
            prefs.getBoolean(Keys.EMAIL_CONFIRMED, false),
            Date(prefs.getLong(Keys.CREATED_AT, 0L)),
            Date(prefs.getLong(Keys.UPDATED_AT, 0L))
        )
    }

    override fun getAuthorizationCode(): String? = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        .getString(Keys.AUTH_CODE, null)

    /**
     * Key names under which each field is stored; changing one orphans values already saved under
     * the old name.
     */
    object Keys {
        const val IS_FIRST_INSTALL = "prefs.user.isFirstInstall"
        const val IS_FIRST_HOME_GUIDE = "prefs.user.isFirstHomeGuide"
        const val IS_FIRST_LISTING_GUIDE = "prefs.user.isFirstListingGuide"
        const val USER_ID = "prefs.user.id"
        const val FULL_NAME = "prefs.user.fullName"
        const val EMAIL = "prefs.user.email"
        const val PHONE = "prefs.user.phone"
        const val DOB = "prefs.user.dob"
        const val GENDER = "prefs.user.gender"
        const val AVATAR_URL = "prefs.user.avatarUrl"
        const val AVATAR_SERVING_URL = "prefs.user.avatarServingUrl"
        const val STATUS = "prefs.user.status"
        const val EMAIL_CONFIRMED = "prefs.user.emailIsConfirmed"
        const val CREATED_AT = "prefs.user.createdAt"
        const val UPDATED_AT = "prefs.user.updatedAt"
        const val AUTH_CODE = "prefs.user.authorizationCode"
    }

}
