package com.symemex.beautybell.data

/**
 * Holds one signed-in user of type T with its authorization code, plus first-run flags.
 */
interface UserPreference<T> {
    fun clear()
    fun isLoggedIn(): Boolean
    fun isFirstInstall(): Boolean
    fun isFirstHomeGuide(): Boolean
    fun setFirstHomeGuide(isFirstHomeGuide: Boolean)
    fun setFirstListingGuide(isFirstListingGuide: Boolean)
    fun isFirstListingGuide(): Boolean
    fun setFirstInstall(isFirstInstall: Boolean)
    fun saveUser(user: T, authCode: String?)
    fun getUser(): T?
    fun getAuthorizationCode(): String?
}
